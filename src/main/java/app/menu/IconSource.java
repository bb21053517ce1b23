/*
 * Supplies an icon resource and child nodes for building a menu.
 */
package app.menu;

public interface IconSource {
  DrawableNode[] getChildren();

  int getIcon();
}
