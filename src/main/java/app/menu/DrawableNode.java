/*
 * Builds a tree of menu nodes whose names come from Unicode code points. Trees are built bottom-up
 * by nesting constructor calls, and each constructor links its children back to the new node
 * through parent. getRoot climbs those links, and getDrawable resolves iconRes through ViewUtils.
 * Equality and hashing walk name, iconRes and children downward only.
 */
package app.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.util.ViewUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DrawableNode implements Serializable {
  public static final List<DrawableNode> EMPTY_CHILDREN = Collections.emptyList();

  private static final long serialVersionUID = 3L;
  public final String name;
  public final int iconRes;
  public final boolean selectable;
  public final List<DrawableNode> children;
  public DrawableNode parent;

  public DrawableNode(int codePoint, boolean selectable, DrawableNode... children) {
    this(new int[]{codePoint}, selectable, children);
  }

  public DrawableNode(int[] nameCodePoints, boolean selectable, DrawableNode... children) {
    // A single code point above 0xFFFF, such as 0x1F600, becomes two chars, so name.length() can
    // exceed the array length.
    name = new String(nameCodePoints, 0, nameCodePoints.length);
    this.iconRes = -1;
    this.selectable = selectable;
    // Nodes without children share EMPTY_CHILDREN; otherwise the list is a fixed-size view over
    // the varargs array.
    this.children = (children.length == 0) ? EMPTY_CHILDREN : Arrays.asList(children);
    for (DrawableNode child : children) {
      // A node passed to several constructors keeps only the last one as its parent.
      child.parent = this;
    }
  }

  public final DrawableNode getRoot() {
    DrawableNode node = this;
    while (true) {
      if (node.parent == null)
        return node;
      node = node.parent;
    }
  }

  public Drawable getDrawable(Context context) {
    return ViewUtils.getDrawable(context, iconRes);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    final DrawableNode that = (DrawableNode) o;
    // parent is left out because comparing it would recurse back into the children list that holds
    // this node.
    return iconRes == that.iconRes
        && this.name.equals(that.name)
        && this.children.equals(that.children);
  }

  @Override
  public final int hashCode() {
    int result = name.hashCode();
    result = 31 * result + iconRes;
    result = 31 * result + children.hashCode();
    return result;
  }
}
