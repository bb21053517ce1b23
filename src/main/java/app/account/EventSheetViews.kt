/*
 * Renames binding fields and Event checks for the event sheets. Each extension property forwards
 * to a field or method under another name, so the sheets can use their own names while the
 * bindings stay unchanged. The typealiases do the same for the sheets' listener classes. Every
 * getter reads through on each access, so nothing is cached.
 */
package app.account

import app.ui.binding.BottomSheetDescriptionBinding
import app.ui.binding.GenderSelectionBinding
import app.ui.binding.MessageDialogBinding
import app.ui.binding.ReportDialogBinding
import com.sytazo.app.models.Event

/*
 * The names the event sheets (EventSheets.kt) give the views of their bindings, on the bindings' own
 * fields (the bindings name them by role, the sheets by layout id), and the event's checks as
 * properties.
 */

val BottomSheetDescriptionBinding.editTextDescription get() = descriptionEdit
/**
 * Every read of textView82 goes straight through to footerText.
 */
val BottomSheetDescriptionBinding.textView82 get() = footerText

val ReportDialogBinding.buttonLeave get() = leaveButton
val ReportDialogBinding.textViewReportSub get() = reportSubtitle
val ReportDialogBinding.textViewSubTitle get() = subtitle
/**
 * The name textViewSubTitlePaidActivit stands as written, and callers must use that exact
 * spelling.
 */
val ReportDialogBinding.textViewSubTitlePaidActivit get() = paidActivitySubtitle
val ReportDialogBinding.textViewSuperParticipant get() = superParticipantText
val ReportDialogBinding.textViewTos get() = tosText

/**
 * The four gender buttons and the icon keep the sheet's names in place of the binding's role
 * names.
 */
val GenderSelectionBinding.buttonDefault get() = defaultButton
val GenderSelectionBinding.buttonMale get() = maleButton
val GenderSelectionBinding.buttonParity get() = parityButton
val GenderSelectionBinding.buttonWomen get() = womenButton
val GenderSelectionBinding.imageView43 get() = icon

/**
 * The message dialog's minimum-length text, under the name the sheet uses for it.
 */
val MessageDialogBinding.textViewMinChar get() = minCharText

/**
 * Kotlin lets a property and a function share a name, so these properties call the event's methods
 * again on every read; isDateLimitReached therefore reflects the event at the moment it is read.
 */
val Event.isDateLimitReached get() = isDateLimitReached()
val Event.isHostValidation get() = isHostValidation()

/** The description sheet's text watcher: every edit's text goes to the callback. */
typealias DescriptionWatcher = TextChangeListener

/** The description sheet's editor action: Done closes the sheet. */
typealias SheetEditorActionListener = DismissOnEditorActionListener

/** The description sheet's footer click: closes the sheet. */
typealias SheetClickAction = DismissSheetOnClickLambda

/** The birthday screen's views as the date picker's listener names them. */
val app.ui.binding.BirthdayBinding.birthdayButton get() = buttonSetBirthday
/**
 * Like the other renames, edit, text and continue read the binding field on every access.
 */
val app.ui.binding.BirthdayBinding.editButton get() = buttonEdit
val app.ui.binding.BirthdayBinding.birthdayText get() = textViewBirthday
val app.ui.binding.BirthdayBinding.continueButton get() = buttonContinue

/** The delete-event sheet's submit button (the one that carries the submit listeners). */
val app.ui.binding.ReasonDialogBinding.buttonSubmit get() = buttonSytazoWallet
