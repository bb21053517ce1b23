/*
 * Binds a layout whose root is a CoordinatorLayout to typed view references. The static bind looks
 * up 47 ids in a fixed order under the root, stops at the first one missing and reports it, and
 * otherwise builds an instance from 34 of the views it found. The other 13 must exist but are not
 * kept: three views cast to ConstraintLayout, a second image, the include view, seven TextViews
 * and the toolbar. The include view is also passed to IncludedLayoutBinding.bind, and the result
 * is discarded. One view, contactSupport, is exposed under two field names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * All 36 fields are final and set once. Two of them refer to the same TextView, so an instance
 * holds 35 distinct views counting the root.
 */
public final class TransactionDetailsBinding implements ViewBinding {
  /**
   * Cast by bind from the view it was given, and the object getRoot returns.
   */
  public final CoordinatorLayout rootView;

  /**
   * The ScrollView with id container; it is checked first, so a layout without it fails before any
   * other lookup runs.
   */
  public final ScrollView container;

  /**
   * Three ConstraintLayouts are kept by the binding, this one and the two below; the containers
   * containerTransactionStatus and containerTransactionType are also looked up but not stored.
   */
  public final ConstraintLayout containerBankInfo;

  public final ConstraintLayout containerCard;

  public final ConstraintLayout containerRefund;

  /**
   * Typed as plain View, so bind does no cast for it and accepts any widget class under id
   * crossedLine.
   */
  public final View crossedLine;

  /**
   * Comes from id imageView33; the view with id imageView34 is looked up into a local named
   * decorTopImage and then dropped.
   */
  public final ImageView decorImage;

  /**
   * Comes from imageViewBackButton, and destinationImage below comes from
   * imageViewDestinationPicture. Field names and layout ids differ throughout this class, so match
   * them through bind before renaming either.
   */
  public final ImageView backButtonImage;

  public final ImageView destinationImage;

  public final LinearProgressIndicator progressBar;

  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Most TextView fields drop a textView prefix from their id, for example amount from
   * textViewAmount. Those that differ in more than the prefix are bankInfoText from
   * textViewBanqInfo, date from textViewDate1 and payTitle from textViewPaytitle.
   */
  public final TextView accountHolderInfo;

  public final TextView amount;

  public final TextView amountCount;

  public final TextView bankAccountNumberInfo;

  public final TextView bankNameInfo;

  public final TextView bankInfoText;

  public final TextView cardNumber;

  /**
   * Copied into textViewContactSupport in the constructor, so text or listeners set through either
   * field act on the same view.
   */
  public final TextView contactSupport;

  /** contactSupport, under the name its callers use. */
  public final TextView textViewContactSupport;

  public final TextView date;

  public final TextView destinationName;

  public final TextView fromFor;

  public final TextView sytazoAccount;

  public final TextView payTitle;

  public final TextView refundAmount;

  public final TextView refundAmountTitle;

  public final TextView refundDate;

  public final TextView seeActivity;

  public final TextView status;

  public final TextView taxe;

  public final TextView taxeCount;

  public final TextView title;

  public final TextView transactionAmount;

  public final TextView transactionAmountRefunded;

  public final TextView type;

  /**
   * Takes 35 arguments: the root first, then one per field in declaration order, leaving out the
   * alias. Most are TextView, so swapping two still compiles and puts text in the wrong view. No
   * argument is checked for null.
   */
  public TransactionDetailsBinding(CoordinatorLayout rootView, ScrollView container,
      ConstraintLayout containerBankInfo, ConstraintLayout containerCard,
      ConstraintLayout containerRefund, View crossedLine, ImageView decorImage,
      ImageView backButtonImage, ImageView destinationImage, LinearProgressIndicator progressBar,
      ShimmerFrameLayout shimmerLayout, TextView accountHolderInfo, TextView amount,
      TextView amountCount, TextView bankAccountNumberInfo, TextView bankNameInfo,
      TextView bankInfoText, TextView cardNumber, TextView contactSupport, TextView date,
      TextView destinationName, TextView fromFor, TextView sytazoAccount, TextView payTitle,
      TextView refundAmount, TextView refundAmountTitle, TextView refundDate, TextView seeActivity,
      TextView status, TextView taxe, TextView taxeCount, TextView title,
      TextView transactionAmount, TextView transactionAmountRefunded, TextView type) {
    this.rootView = rootView;
    this.container = container;
    this.containerBankInfo = containerBankInfo;
    this.containerCard = containerCard;
    this.containerRefund = containerRefund;
    this.crossedLine = crossedLine;
    this.decorImage = decorImage;
    this.backButtonImage = backButtonImage;
    this.destinationImage = destinationImage;
    this.progressBar = progressBar;
    this.shimmerLayout = shimmerLayout;
    this.accountHolderInfo = accountHolderInfo;
    this.amount = amount;
    this.amountCount = amountCount;
    this.bankAccountNumberInfo = bankAccountNumberInfo;
    this.bankNameInfo = bankNameInfo;
    this.bankInfoText = bankInfoText;
    this.cardNumber = cardNumber;
    this.contactSupport = contactSupport;
    // Must stay after the assignment to contactSupport: reading a blank final field through this
    // before it is assigned is a compile error. This line is what makes both names refer to one
    // view.
    this.textViewContactSupport = this.contactSupport;
    this.date = date;
    this.destinationName = destinationName;
    this.fromFor = fromFor;
    this.sytazoAccount = sytazoAccount;
    this.payTitle = payTitle;
    this.refundAmount = refundAmount;
    this.refundAmountTitle = refundAmountTitle;
    this.refundDate = refundDate;
    this.seeActivity = seeActivity;
    this.status = status;
    this.taxe = taxe;
    this.taxeCount = taxeCount;
    this.title = title;
    this.transactionAmount = transactionAmount;
    this.transactionAmountRefunded = transactionAmountRefunded;
    this.type = type;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Runs 47 nested lookups with ViewBindings.findChildViewById, each followed by a cast and a null
   * check, and constructs the binding only in the innermost branch. Example: a layout holding
   * every view except textViewStatusTitle passes 38 checks, fails the 39th and throws with that
   * id's name; textViewTaxe and every id after it are never looked up.
   */
  public static TransactionDetailsBinding bind(View rootView) {
    // Tracks the id being looked up so the throw at the end can name it. Each assignment comes
    // before its lookup, so after a null result id is exactly the missing view's id.
    int id;
    id = R.id.container;
    ScrollView container = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.container);
    if (container != null) {
      id = R.id.containerBankInfo;
      ConstraintLayout containerBankInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.containerBankInfo);
      if (containerBankInfo != null) {
        id = R.id.containerCard;
        ConstraintLayout containerCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.containerCard);
        if (containerCard != null) {
          id = R.id.containerRefund;
          ConstraintLayout containerRefund = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.containerRefund);
          if (containerRefund != null) {
            // containerTransactionStatus and containerTransactionType are required but not stored;
            // removing either from the layout still makes bind throw.
            id = R.id.containerTransactionStatus;
            ConstraintLayout containerTransactionStatus = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.containerTransactionStatus);
            if (containerTransactionStatus != null) {
              id = R.id.containerTransactionType;
              ConstraintLayout containerTransactionType = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.containerTransactionType);
              if (containerTransactionType != null) {
                id = R.id.crossedLine;
                // No cast is applied, because the matching field is typed View.
                View crossedLine = ViewBindings.findChildViewById(rootView, R.id.crossedLine);
                if (crossedLine != null) {
                  id = R.id.imageView33;
                  ImageView decorImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView33);
                  if (decorImage != null) {
                    id = R.id.imageView34;
                    // Kept only in this local and dropped after the null check, unlike
                    // imageView33, which becomes decorImage.
                    ImageView decorTopImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView34);
                    if (decorTopImage != null) {
                      id = R.id.imageViewBackButton;
                      ImageView backButtonImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageViewBackButton);
                      if (backButtonImage != null) {
                        id = R.id.imageViewDestinationPicture;
                        ImageView destinationImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageViewDestinationPicture);
                        if (destinationImage != null) {
                          // The include view is both required and passed to
                          // IncludedLayoutBinding.bind. The returned binding is discarded, so any
                          // exception from that call leaves bind before the later lookups run and
                          // never reaches the message at the end.
                          id = R.id.include;
                          View include = ViewBindings.findChildViewById(rootView, R.id.include);
                          if (include != null) {
                            IncludedLayoutBinding.bind(include);
                            id = R.id.progressBar;
                            LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, R.id.progressBar);
                            if (progressBar != null) {
                              id = R.id.recyclerView;
                              // The view with id recyclerView is cast to ConstraintLayout and only
                              // checked for presence; a view of another class under this id throws
                              // ClassCastException here.
                              ConstraintLayout recyclerView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
                              if (recyclerView != null) {
                                id = R.id.shimmerLayout;
                                ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, R.id.shimmerLayout);
                                if (shimmerLayout != null) {
                                  // The first of seven TextViews checked for presence only. The
                                  // others are textViewAmountTitle, textViewBankName,
                                  // textViewBankNumber, textViewRefundAmountLabel,
                                  // textViewStatusTitle and textViewTypeTitle.
                                  id = R.id.textViewAccountHolder;
                                  TextView textViewAccountHolder = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewAccountHolder);
                                  if (textViewAccountHolder != null) {
                                    id = R.id.textViewAccountHolderInfo;
                                    TextView accountHolderInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewAccountHolderInfo);
                                    if (accountHolderInfo != null) {
                                      id = R.id.textViewAmount;
                                      TextView amount = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewAmount);
                                      if (amount != null) {
                                        id = R.id.textViewAmountCount;
                                        TextView amountCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewAmountCount);
                                        if (amountCount != null) {
                                          id = R.id.textViewAmountTitle;
                                          TextView textViewAmountTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewAmountTitle);
                                          if (textViewAmountTitle != null) {
                                            id = R.id.textViewBankAccountNumberInfo;
                                            TextView bankAccountNumberInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewBankAccountNumberInfo);
                                            if (bankAccountNumberInfo != null) {
                                              id = R.id.textViewBankName;
                                              TextView textViewBankName = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewBankName);
                                              if (textViewBankName != null) {
                                                id = R.id.textViewBankNameInfo;
                                                TextView bankNameInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewBankNameInfo);
                                                if (bankNameInfo != null) {
                                                  id = R.id.textViewBankNumber;
                                                  TextView textViewBankNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewBankNumber);
                                                  if (textViewBankNumber != null) {
                                                    id = R.id.textViewBanqInfo;
                                                    TextView bankInfoText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewBanqInfo);
                                                    if (bankInfoText != null) {
                                                      id = R.id.textViewCardNumber;
                                                      TextView cardNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewCardNumber);
                                                      if (cardNumber != null) {
                                                        id = R.id.textViewContactSupport;
                                                        // The single view here ends up in two fields,
                                                        // contactSupport and textViewContactSupport, through
                                                        // the constructor.
                                                        TextView contactSupport = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewContactSupport);
                                                        if (contactSupport != null) {
                                                          id = R.id.textViewDate1;
                                                          TextView date = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewDate1);
                                                          if (date != null) {
                                                            id = R.id.textViewDestinationName;
                                                            TextView destinationName = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewDestinationName);
                                                            if (destinationName != null) {
                                                              id = R.id.textViewFromFor;
                                                              TextView fromFor = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewFromFor);
                                                              if (fromFor != null) {
                                                                id = R.id.textViewSytazoAccount;
                                                                TextView sytazoAccount = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewSytazoAccount);
                                                                if (sytazoAccount != null) {
                                                                  id = R.id.textViewPaytitle;
                                                                  TextView payTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewPaytitle);
                                                                  if (payTitle != null) {
                                                                    id = R.id.textViewRefundAmount;
                                                                    TextView refundAmount = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewRefundAmount);
                                                                    if (refundAmount != null) {
                                                                      id = R.id.textViewRefundAmountLabel;
                                                                      TextView textViewRefundAmountLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewRefundAmountLabel);
                                                                      if (textViewRefundAmountLabel != null) {
                                                                        id = R.id.textViewRefundAmountTitle;
                                                                        TextView refundAmountTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewRefundAmountTitle);
                                                                        if (refundAmountTitle != null) {
                                                                          id = R.id.textViewRefundDate;
                                                                          TextView refundDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewRefundDate);
                                                                          if (refundDate != null) {
                                                                            id = R.id.textViewSeeActivity;
                                                                            TextView seeActivity = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewSeeActivity);
                                                                            if (seeActivity != null) {
                                                                              id = R.id.textViewStatus;
                                                                              TextView status = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewStatus);
                                                                              if (status != null) {
                                                                                id = R.id.textViewStatusTitle;
                                                                                TextView textViewStatusTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewStatusTitle);
                                                                                if (textViewStatusTitle != null) {
                                                                                  id = R.id.textViewTaxe;
                                                                                  TextView taxe = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewTaxe);
                                                                                  if (taxe != null) {
                                                                                    id = R.id.textViewTaxeCount;
                                                                                    TextView taxeCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewTaxeCount);
                                                                                    if (taxeCount != null) {
                                                                                      id = R.id.textViewTitle;
                                                                                      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewTitle);
                                                                                      if (title != null) {
                                                                                        id = R.id.textViewTransactionAmount;
                                                                                        TextView transactionAmount = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewTransactionAmount);
                                                                                        if (transactionAmount != null) {
                                                                                          id = R.id.textViewTransactionAmountRefuunded;
                                                                                          // The layout id is spelled Refuunded, while the
                                                                                          // local and field are transactionAmountRefunded, so
                                                                                          // searching by the field name will not find the id.
                                                                                          TextView transactionAmountRefunded = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewTransactionAmountRefuunded);
                                                                                          if (transactionAmountRefunded != null) {
                                                                                            id = R.id.textViewType;
                                                                                            TextView type = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewType);
                                                                                            if (type != null) {
                                                                                              id = R.id.textViewTypeTitle;
                                                                                              TextView textViewTypeTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewTypeTitle);
                                                                                              if (textViewTypeTitle != null) {
                                                                                                // The toolbar is the last required view and is not
                                                                                                // stored. A layout without it passes 46 checks and
                                                                                                // still fails here.
                                                                                                id = R.id.toolbar;
                                                                                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                                                                if (toolbar != null) {
                                                                                                  // Reached only after all 47 lookups succeed. The
                                                                                                  // cast throws ClassCastException if the root is not
                                                                                                  // a CoordinatorLayout. The 34 found views are passed
                                                                                                  // by position, with contactSupport in the slot just
                                                                                                  // before date.
                                                                                                  return new TransactionDetailsBinding((CoordinatorLayout) rootView, container, containerBankInfo, containerCard, containerRefund, crossedLine, decorImage, backButtonImage, destinationImage, progressBar, shimmerLayout, accountHolderInfo, amount, amountCount, bankAccountNumberInfo, bankNameInfo, bankInfoText, cardNumber, contactSupport, date, destinationName, fromFor, sytazoAccount, payTitle, refundAmount, refundAmountTitle, refundDate, seeActivity, status, taxe, taxeCount, title, transactionAmount, transactionAmountRefunded, type);
                                                                                                }
                                                                                              }
                                                                                            }
                                                                                          }
                                                                                        }
                                                                                      }
                                                                                    }
                                                                                  }
                                                                                }
                                                                              }
                                                                            }
                                                                          }
                                                                        }
                                                                      }
                                                                    }
                                                                  }
                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached when any lookup returned null. The message carries the resource name from
    // getResourceName for the last id assigned, which is the missing one. A failed cast or an
    // exception from the include binding leaves by its own path and never reaches this line.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
