package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sytazo.app.R;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * The type Transaction detail binding.
 */
public final class TransactionDetailBinding implements ViewBinding {

  /**
   * The Root.
   */
  public final CardView root;

  /**
   * The Crossed line.
   */
  public final View crossedLine;

  /**
   * The Image view from.
   */
  public final CircleImageView imageViewFrom;

  /**
   * The Image view to.
   */
  public final CircleImageView imageViewTo;

  /**
   * The Text view from.
   */
  public final TextView textViewFrom;

  /**
   * The Text view to.
   */
  public final TextView textViewTo;

  /**
   * The Text view date.
   */
  public final TextView textViewDate;

  /**
   * The Text view amount.
   */
  public final TextView textViewAmount;

  /**
   * The Text view refund amount.
   */
  public final TextView textViewRefundAmount;

  /**
   * The Text view type.
   */
  public final TextView textViewType;

  /**
   * The Text view status.
   */
  public final TextView textViewStatus;

  /**
   * The Text view primary.
   */
  public final TextView textViewPrimary;

  /**
   * The Text view secondary.
   */
  public final TextView textViewSecondary;

  /**
   * The View interest color.
   */
  public final View viewInterestColor;

  /**
   * Instantiates a new Transaction detail binding.
   *
   * @param root            the root
   * @param crossedLine     the crossed line
   * @param imageViewFrom   the image view from
   * @param imageViewTo     the image view to
   * @param textViewPrimary the text view primary
   * @param textViewSecondary the text view secondary
   * @param textViewAmount  the text view amount
   * @param textViewDate    the text view date
   * @param textViewFrom    the text view from
   * @param textViewRefundAmount the text view refund amount
   * @param textViewStatus  the text view status
   * @param textViewTo      the text view to
   * @param textViewType    the text view type
   * @param viewInterestColor the view interest color
   */
  public TransactionDetailBinding(final CardView root, final View crossedLine,
      final CircleImageView imageViewFrom, final CircleImageView imageViewTo,
      final TextView textViewPrimary, final TextView textViewSecondary,
      final TextView textViewAmount, final TextView textViewDate,
      final TextView textViewFrom, final TextView textViewRefundAmount,
      final TextView textViewStatus, final TextView textViewTo,
      final TextView textViewType, final View viewInterestColor) {
    this.root = root;
    this.crossedLine = crossedLine;
    this.imageViewFrom = imageViewFrom;
    this.imageViewTo = imageViewTo;
    this.textViewPrimary = textViewPrimary;
    this.textViewSecondary = textViewSecondary;
    this.textViewAmount = textViewAmount;
    this.textViewDate = textViewDate;
    this.textViewFrom = textViewFrom;
    this.textViewRefundAmount = textViewRefundAmount;
    this.textViewStatus = textViewStatus;
    this.textViewTo = textViewTo;
    this.textViewType = textViewType;
    this.viewInterestColor = viewInterestColor;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * Seventeen children are checked. Container, textView65 and view13 to view15 are required but
   * dropped from the result.
   */
  public static TransactionDetailBinding bind(View view) {
    int id;
    // Leaving this block early means the view with the current id is missing.
    missingId:
    {
      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.crossedLine;
      // No cast is made here, so any View type with this id is accepted.
      View crossedLine = ViewBindings.findChildViewById(view, id);
      if (crossedLine == null) {
        break missingId;
      }

      id = R.id.imageViewFrom;
      CircleImageView imageViewFrom = (CircleImageView) ViewBindings.findChildViewById(view, id);
      if (imageViewFrom == null) {
        break missingId;
      }

      id = R.id.imageViewTo;
      CircleImageView imageViewTo = (CircleImageView) ViewBindings.findChildViewById(view, id);
      if (imageViewTo == null) {
        break missingId;
      }

      // textView65 is only checked for presence and never reaches the constructor.
      id = R.id.textView65;
      TextView textView65 = (TextView) ViewBindings.findChildViewById(view, id);
      if (textView65 == null) {
        break missingId;
      }

      id = R.id.textView69;
      TextView textView69 = (TextView) ViewBindings.findChildViewById(view, id);
      if (textView69 == null) {
        break missingId;
      }

      id = R.id.textView70;
      TextView textView70 = (TextView) ViewBindings.findChildViewById(view, id);
      if (textView70 == null) {
        break missingId;
      }

      id = R.id.textViewAmount;
      TextView textViewAmount = (TextView) ViewBindings.findChildViewById(view, id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = (TextView) ViewBindings.findChildViewById(view, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewFrom;
      TextView textViewFrom = (TextView) ViewBindings.findChildViewById(view, id);
      if (textViewFrom == null) {
        break missingId;
      }

      id = R.id.textViewRefundAmount;
      TextView textViewRefundAmount = (TextView) ViewBindings.findChildViewById(view, id);
      if (textViewRefundAmount == null) {
        break missingId;
      }

      id = R.id.textViewStatus;
      TextView textViewStatus = (TextView) ViewBindings.findChildViewById(view, id);
      if (textViewStatus == null) {
        break missingId;
      }

      id = R.id.textViewTo;
      TextView textViewTo = (TextView) ViewBindings.findChildViewById(view, id);
      if (textViewTo == null) {
        break missingId;
      }

      id = R.id.textViewType;
      TextView textViewType = (TextView) ViewBindings.findChildViewById(view, id);
      if (textViewType == null) {
        break missingId;
      }

      id = R.id.view13;
      View view13 = ViewBindings.findChildViewById(view, id);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.view14;
      View view14 = ViewBindings.findChildViewById(view, id);
      if (view14 == null) {
        break missingId;
      }

      id = R.id.view15;
      View view15 = ViewBindings.findChildViewById(view, id);
      if (view15 == null) {
        break missingId;
      }

      id = R.id.viewInterestColor;
      View viewInterestColor = ViewBindings.findChildViewById(view, id);
      if (viewInterestColor == null) {
        break missingId;
      }

      // The argument order follows the constructor, not the lookup order. textView69 goes in as
      // textViewPrimary and textView70 as textViewSecondary, so swapping them swaps the two
      // fields.
      return new TransactionDetailBinding((CardView) view, crossedLine, imageViewFrom, imageViewTo,
          textView69, textView70, textViewAmount, textViewDate, textViewFrom,
          textViewRefundAmount, textViewStatus, textViewTo, textViewType, viewInterestColor);
    }
    // id holds the first missing child's id, since every check before it passed.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
