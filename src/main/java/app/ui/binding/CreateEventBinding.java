/*
 * Finds and holds typed references to the views of the event-creation screen, so screen code can
 * reach them without repeated lookups. The static bind method takes a root view that has already
 * been inflated and looks up each required child id in a fixed order. It stops at the first absent
 * id and throws a NullPointerException that names it. When every lookup succeeds, it casts the
 * root to FrameLayout and passes the kept views to the constructor, which only stores them in
 * final fields. Some lookups only check that a view exists and are not stored, so the layout must
 * still contain them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import com.sytazo.app.R;
import androidx.viewbinding.ViewBindings;

/**
 * Classe de liaison (View Binding) pour l'écran de création d'événement.
 * Elle permet d'accéder aux vues de manière sécurisée sans avoir à utiliser findViewById().
 */
public final class CreateEventBinding implements ViewBinding {

    /**
     * L'élément racine de la hiérarchie de vues.
     * Ici, c'est un FrameLayout qui englobe toute l'interface.
     */
    public final FrameLayout rootView;

    /**
     * Bouton permettant d'ajouter une date de fin à l'événement.
     */
    public final TextView buttonAddEndDate;

    /**
     * Bouton de validation pour créer l'événement.
     */
    public final Button buttonCreate;

    /**
     * Conteneur pour la limitation par âge.
     */
    public final ConstraintLayout containerAgeLimitation;

    /**
     * Conteneur pour la limitation par date.
     */
    public final ConstraintLayout containerDateLimit;

    /**
     * Conteneur pour l'affichage des options de limitation de date définies.
     */
    public final ConstraintLayout containerDateLimitSet;

    /**
     * Conteneur pour la saisie de la description.
     */
    public final LinearLayout containerDescription;

    /**
     * Conteneur pour la limitation par genre.
     */
    public final ConstraintLayout containerGenderLimitation;

    /**
     * Conteneur pour la sélection de l'intérêt/catégorie.
     */
    public final ConstraintLayout containerInterest;

    /**
     * Conteneur pour l'ajout d'un lien externe.
     */
    public final LinearLayout containerLink;

    /**
     * Conteneur pour la saisie du point de rendez-vous.
     */
    public final LinearLayout containerMeetinPoint;

    /**
     * Conteneur pour la limitation aux nouveaux venus.
     */
    public final ConstraintLayout containerNewComerLimitation;

    /**
     * Conteneur pour l'option d'événement en ligne.
     */
    public final ConstraintLayout containerOnline;

    /**
     * Conteneur pour l'option de validation des participants par l'organisateur.
     */
    public final ConstraintLayout containerParticipantValidation;

    /**
     * Conteneur pour définir les frais de participation.
     */
    public final ConstraintLayout containerParticipationFee;

    /**
     * Conteneur pour la sélection ou l'affichage du lieu.
     */
    public final ConstraintLayout containerPlace;

    /**
     * Conteneur pour la sélection de la date et de l'heure.
     */
    public final ConstraintLayout containerTime;

    /**
     * Conteneur pour les pourboires (Tip Jar).
     */
    public final ConstraintLayout containerMelteLin;

    /**
     * Conteneur pour la visibilité de l'événement.
     */
    public final ConstraintLayout containerVisibility;

    /**
     * Conteneur pour afficher où se trouve l'événement.
     */
    public final LinearLayout containerWhere;

    /**
     * Zone de texte pour la description de l'événement.
     */
    public final EditText editTextDescription;

    /**
     * Zone de texte pour le montant des frais.
     */
    public final EditText editTextFee;

    /**
     * Zone de texte pour l'URL du lien.
     */
    public final EditText editTextLink;

    /**
     * Zone de texte pour le point de rendez-vous.
     */
    public final EditText editTextMeetinPoint;

    /**
     * Zone de texte pour le titre de l'événement.
     */
    public final EditText editTextTitle;

    /**
     * Zone de texte pour l'adresse ou le lieu de l'événement.
     */
    public final EditText editTextWhere;

    /**
     * Première icône d'intérêt.
     */
    public final ImageView interestIconOne;

    /**
     * Deuxième icône d'intérêt.
     */
    public final ImageView interestIconTwo;

    /**
     * Image de bannière de l'événement.
     */
    public final ImageView imageViewBanner;

    /**
     * Icône du bouton pour changer l'image de bannière.
     */
    public final ImageView imageViewChangeBanner;

    /**
     * Icône représentant l'option de genre.
     */
    public final ImageView imageViewGender;

    /**
     * Icône représentant la catégorie d'intérêt.
     */
    public final ImageView imageViewInterest;

    /**
     * Icône du marqueur de lieu.
     */
    public final ImageView imageViewPlaceIcon;

    /**
     * Icône permettant de supprimer la limitation de date.
     */
    public final ImageView imageViewRemoveDateLimit;

    /**
     * Icône d'information pour l'option de validation d'hôte.
     */
    public final ImageView imageViewValidationInfo;

    /**
     * Icône d'information sur le portefeuille.
     */
    public final ImageView imageViewWalletInfo;

    /**
     * Commutateur activant la limitation d'âge.
     */
    public final SwitchMaterial switchAgeLimitation;

    /**
     * Commutateur activant la limitation aux nouveaux venus.
     */
    public final SwitchMaterial switchNewComer;

    /**
     * Commutateur activant l'option événement en ligne.
     */
    public final SwitchMaterial switchOnline;

    /**
     * Commutateur activant les pourboires.
     */
    public final SwitchMaterial switchMelteLin;

    /**
     * Commutateur activant/désactivant la validation des participants.
     */
    public final SwitchMaterial switchValidation;

    /**
     * Texte affichant la limite d'âge choisie.
     */
    public final TextView textViewAge;

    /**
     * Texte pour contacter l'équipe Pro.
     */
    public final TextView textViewContactPro;

    /**
     * Texte affichant la date limite.
     */
    public final TextView textViewDateLimitSet;

    /**
     * Texte affichant la distance.
     */
    public final TextView textViewDistance;

    /**
     * Texte affichant la limitation de genre.
     */
    public final TextView textViewGender;

    /**
     * Texte affichant la catégorie sélectionnée.
     */
    public final TextView textViewInterest;

    /**
     * Texte affichant l'emplacement textuel.
     */
    public final TextView textViewLocation;

    /**
     * Texte indiquant le nombre de participants.
     */
    public final TextView textViewParticipantCount;

    /**
     * Texte de disclaimer pour les fonctionnalités Pro.
     */
    public final TextView textViewProDisclaimer;

    /**
     * Texte affichant les dates et heures de l'événement.
     */
    public final TextView textViewTime;

    /**
     * Texte de l'option de pourboire.
     */
    public final TextView textViewMelteLin;

    /**
     * Icône d'information pour le "Tip Jar".
     */
    public final ImageView textViewMelteLinInfo;

    /**
     * Texte indiquant le type.
     */
    public final TextView textViewType;

    /**
     * Texte pour les crédits de la photo Unsplash.
     */
    public final TextView textViewUnsplashUser;

    /**
     * Texte affichant le portefeuille.
     */
    public final TextView textViewWallet;

    /**
     * Texte affichant le nom du lieu.
     */
    public final TextView textViewplaceName;

    /**
     * Texte décrivant le degré de visibilité.
     */
    public final TextView textVisibilityDesc;

    /**
     * Ligne de séparation pour la validation par l'hôte.
     */
    public final View hostValidationDelimiter;

    /**
     * Ligne de séparation pour le conteneur "Link".
     */
    public final View linkDelimiter;

    /**
     * Ligne de séparation pour le conteneur "Meeting Point".
     */
    public final View meetingDelimiter;

    /**
     * Ligne de séparation pour le conteneur "NewComer".
     */
    public final View newComerDelimiter;

    /**
     * Ligne de séparation pour le conteneur "Where".
     */
    public final View whereDelimiter;

    public CreateEventBinding(@NonNull FrameLayout rootView, @NonNull TextView buttonAddEndDate,
                              @NonNull Button buttonCreate,
                              @NonNull ConstraintLayout containerAgeLimitation,
                              @NonNull ConstraintLayout containerDateLimit,
                              @NonNull ConstraintLayout containerDateLimitSet,
                              @NonNull LinearLayout containerDescription,
                              @NonNull ConstraintLayout containerGenderLimitation,
                              @NonNull ConstraintLayout containerInterest,
                              @NonNull LinearLayout containerLink,
                              @NonNull LinearLayout containerMeetinPoint,
                              @NonNull ConstraintLayout containerNewComerLimitation,
                              @NonNull ConstraintLayout containerOnline,
                              @NonNull ConstraintLayout containerParticipantValidation,
                              @NonNull ConstraintLayout containerParticipationFee,
                              @NonNull ConstraintLayout containerPlace,
                              @NonNull ConstraintLayout containerTime,
                              @NonNull ConstraintLayout containerMelteLin,
                              @NonNull ConstraintLayout containerVisibility,
                              @NonNull LinearLayout containerWhere,
                              @NonNull EditText editTextDescription, @NonNull EditText editTextFee,
                              @NonNull EditText editTextLink,
                              @NonNull EditText editTextMeetinPoint,
                              @NonNull EditText editTextTitle, @NonNull EditText editTextWhere,
                              @NonNull ImageView interestIconOne,
                              @NonNull ImageView interestIconTwo,
                              @NonNull ImageView imageViewBanner,
                              @NonNull ImageView imageViewChangeBanner,
                              @NonNull ImageView imageViewGender,
                              @NonNull ImageView imageViewInterest,
                              @NonNull ImageView imageViewPlaceIcon,
                              @NonNull ImageView imageViewRemoveDateLimit,
                              @NonNull ImageView imageViewValidationInfo,
                              @NonNull ImageView imageViewWalletInfo,
                              @NonNull SwitchMaterial switchAgeLimitation,
                              @NonNull SwitchMaterial switchNewComer,
                              @NonNull SwitchMaterial switchOnline,
                              @NonNull SwitchMaterial switchMelteLin,
                              @NonNull SwitchMaterial switchValidation, @NonNull TextView textViewAge,
                              @NonNull TextView textViewContactPro,
                              @NonNull TextView textViewDateLimitSet,
                              @NonNull TextView textViewDistance,
                              @NonNull TextView textViewGender,
                              @NonNull TextView textViewInterest,
                              @NonNull TextView textViewLocation,
                              @NonNull TextView textViewParticipantCount,
                              @NonNull TextView textViewProDisclaimer,
                              @NonNull TextView textViewTime, @NonNull TextView textViewMelteLin,
                              @NonNull ImageView textViewMelteLinInfo, @NonNull TextView textViewType,
                              @NonNull TextView textViewUnsplashUser,
                              @NonNull TextView textViewWallet,
                              @NonNull TextView textViewplaceName,
                              @NonNull TextView textVisibilityDesc,
                              @NonNull View hostValidationDelimiter, @NonNull View linkDelimiter,
                              @NonNull View meetingDelimiter, @NonNull View newComerDelimiter,
                              @NonNull View whereDelimiter) {
        // Every field is final and assigned once here, so a binding never changes which views it
        // points to. Pointing at a fresh view hierarchy needs a new binding created through bind.
        this.rootView = rootView;
        // buttonAddEndDate is typed as TextView, not Button, so the view under that id only needs
        // to be a TextView. A Button also fits, since Button is a TextView subclass.
        this.buttonAddEndDate = buttonAddEndDate;
        this.buttonCreate = buttonCreate;
        this.containerAgeLimitation = containerAgeLimitation;
        this.containerDateLimit = containerDateLimit;
        this.containerDateLimitSet = containerDateLimitSet;
        this.containerDescription = containerDescription;
        this.containerGenderLimitation = containerGenderLimitation;
        this.containerInterest = containerInterest;
        this.containerLink = containerLink;
        this.containerMeetinPoint = containerMeetinPoint;
        this.containerNewComerLimitation = containerNewComerLimitation;
        this.containerOnline = containerOnline;
        this.containerParticipantValidation = containerParticipantValidation;
        this.containerParticipationFee = containerParticipationFee;
        this.containerPlace = containerPlace;
        this.containerTime = containerTime;
        this.containerMelteLin = containerMelteLin;
        this.containerVisibility = containerVisibility;
        this.containerWhere = containerWhere;
        this.editTextDescription = editTextDescription;
        this.editTextFee = editTextFee;
        this.editTextLink = editTextLink;
        this.editTextMeetinPoint = editTextMeetinPoint;
        this.editTextTitle = editTextTitle;
        this.editTextWhere = editTextWhere;
        // interestIconOne and interestIconTwo receive the views that bind found under the ids
        // imageView24 and imageView44. The field names do not follow those ids, so searching the
        // layout for "interestIconOne" will not find the view.
        this.interestIconOne = interestIconOne;
        this.interestIconTwo = interestIconTwo;
        this.imageViewBanner = imageViewBanner;
        this.imageViewChangeBanner = imageViewChangeBanner;
        this.imageViewGender = imageViewGender;
        this.imageViewInterest = imageViewInterest;
        this.imageViewPlaceIcon = imageViewPlaceIcon;
        this.imageViewRemoveDateLimit = imageViewRemoveDateLimit;
        this.imageViewValidationInfo = imageViewValidationInfo;
        this.imageViewWalletInfo = imageViewWalletInfo;
        this.switchAgeLimitation = switchAgeLimitation;
        this.switchNewComer = switchNewComer;
        this.switchOnline = switchOnline;
        this.switchMelteLin = switchMelteLin;
        this.switchValidation = switchValidation;
        this.textViewAge = textViewAge;
        this.textViewContactPro = textViewContactPro;
        this.textViewDateLimitSet = textViewDateLimitSet;
        this.textViewDistance = textViewDistance;
        this.textViewGender = textViewGender;
        this.textViewInterest = textViewInterest;
        this.textViewLocation = textViewLocation;
        this.textViewParticipantCount = textViewParticipantCount;
        this.textViewProDisclaimer = textViewProDisclaimer;
        this.textViewTime = textViewTime;
        this.textViewMelteLin = textViewMelteLin;
        // textViewMelteLinInfo is held as an ImageView despite its name, so TextView methods are
        // not available on it.
        this.textViewMelteLinInfo = textViewMelteLinInfo;
        this.textViewType = textViewType;
        this.textViewUnsplashUser = textViewUnsplashUser;
        this.textViewWallet = textViewWallet;
        this.textViewplaceName = textViewplaceName;
        this.textVisibilityDesc = textVisibilityDesc;
        // The delimiter fields are stored as plain View, so any view type in the layout satisfies
        // them. Their ids carry a "view" prefix that the field names drop, for example
        // viewLinkDelimiter for linkDelimiter.
        this.hostValidationDelimiter = hostValidationDelimiter;
        this.linkDelimiter = linkDelimiter;
        this.meetingDelimiter = meetingDelimiter;
        this.newComerDelimiter = newComerDelimiter;
        this.whereDelimiter = whereDelimiter;
    }

    /**
     * Retourne la vue racine de cette mise en page.
     */
    @Override
    @NonNull
    public final View getRoot() {
        // Returns the FrameLayout that bind received, which satisfies the ViewBinding contract for
        // the outermost view. It is the same object that was passed in, not a copy, so changes
        // made through it act on the displayed hierarchy.
        return rootView;
    }

    /**
     * Méthode statique pour lier la vue aux composants de l'interface via leurs ID.
     */
    @NonNull
    public static CreateEventBinding bind(@NonNull View rootView) {
        // Chaque vue requise absente interrompt le bloc ; "id" garde alors l'identifiant manquant.
        int id;
        // The block ends in a return, so the lines after it run only when a break has left the
        // block early. Every failed lookup therefore shares one exit path that builds the error.
        missingId: {
            // id is set before each lookup so that, on a break, it still holds the id that failed.
            // A new lookup added without first updating id would report the previous view's name
            // in the error. Only the first absent view is reported: if buttonCreate and
            // textViewTime were both missing, the message would name buttonCreate and no later
            // lookup would run.
            id = R.id.buttonAddEndDate;
            // findChildViewById returns null when no view with this id lies among rootView's
            // descendants, which triggers the break. A view that exists but is not a TextView
            // fails the cast instead. That throws ClassCastException here rather than the
            // missing-view NullPointerException.
            TextView buttonAddEndDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (buttonAddEndDate == null) {
                break missingId;
            }

            id = R.id.buttonCreate;
            // The stricter Button type means a plain TextView carrying this id would fail the cast
            // even though it could show the same text.
            Button buttonCreate = (Button) ViewBindings.findChildViewById(rootView, id);
            if (buttonCreate == null) {
                break missingId;
            }

            id = R.id.containerAgeLimitation;
            // Each container lookup follows the same three steps: set id, find and cast, break on
            // null. The cast types must match the layout. containerAgeLimitation and most other
            // containers must be ConstraintLayouts, while containerDescription, containerLink,
            // containerMeetinPoint and containerWhere must be LinearLayouts.
            ConstraintLayout containerAgeLimitation = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerAgeLimitation == null) {
                break missingId;
            }

            id = R.id.containerDateLimit;
            ConstraintLayout containerDateLimit = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerDateLimit == null) {
                break missingId;
            }

            id = R.id.containerDateLimitSet;
            // containerDateLimit and containerDateLimitSet are separate ids and separate fields,
            // and both must exist at bind time. findViewById-style lookups return a view whatever
            // its visibility, so a hidden container still passes; only removing it from the layout
            // fails.
            ConstraintLayout containerDateLimitSet = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerDateLimitSet == null) {
                break missingId;
            }

            id = R.id.containerDescription;
            LinearLayout containerDescription = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerDescription == null) {
                break missingId;
            }

            id = R.id.containerGenderLimitation;
            ConstraintLayout containerGenderLimitation = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerGenderLimitation == null) {
                break missingId;
            }

            id = R.id.containerInterest;
            ConstraintLayout containerInterest = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerInterest == null) {
                break missingId;
            }

            id = R.id.containerLink;
            LinearLayout containerLink = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerLink == null) {
                break missingId;
            }

            id = R.id.containerMeetinPoint;
            LinearLayout containerMeetinPoint = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerMeetinPoint == null) {
                break missingId;
            }

            id = R.id.containerNewComerLimitation;
            ConstraintLayout containerNewComerLimitation = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerNewComerLimitation == null) {
                break missingId;
            }

            id = R.id.containerOnline;
            ConstraintLayout containerOnline = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerOnline == null) {
                break missingId;
            }

            id = R.id.containerParticipantValidation;
            ConstraintLayout containerParticipantValidation = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerParticipantValidation == null) {
                break missingId;
            }

            // containerParticipants must be present for bind to succeed, but no field receives it
            // and the constructor call leaves it out. After binding it can only be reached through
            // the view tree.
            id = R.id.containerParticipants;
            LinearLayout containerParticipants = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerParticipants == null) {
                break missingId;
            }

            id = R.id.containerParticipationFee;
            ConstraintLayout containerParticipationFee = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerParticipationFee == null) {
                break missingId;
            }

            id = R.id.containerPlace;
            ConstraintLayout containerPlace = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerPlace == null) {
                break missingId;
            }

            id = R.id.containerTime;
            ConstraintLayout containerTime = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerTime == null) {
                break missingId;
            }

            id = R.id.containerMelteLin;
            ConstraintLayout containerMelteLin = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerMelteLin == null) {
                break missingId;
            }

            id = R.id.containerVisibility;
            ConstraintLayout containerVisibility = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerVisibility == null) {
                break missingId;
            }

            id = R.id.containerWhere;
            LinearLayout containerWhere = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerWhere == null) {
                break missingId;
            }

            // delimiterGender is not cast, so any view type with this id passes. Like
            // containerParticipants, it is only checked for presence and is not handed to the
            // constructor.
            id = R.id.delimiterGender;
            View delimiterGender = ViewBindings.findChildViewById(rootView, id);
            if (delimiterGender == null) {
                break missingId;
            }

            // The six text-entry fields must be EditText or a subclass. A plain TextView under one
            // of these ids fails the cast, because EditText extends TextView and not the other way
            // round.
            id = R.id.editTextDescription;
            EditText editTextDescription = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (editTextDescription == null) {
                break missingId;
            }

            id = R.id.editTextFee;
            EditText editTextFee = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (editTextFee == null) {
                break missingId;
            }

            id = R.id.editTextLink;
            EditText editTextLink = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (editTextLink == null) {
                break missingId;
            }

            id = R.id.editTextMeetinPoint;
            EditText editTextMeetinPoint = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (editTextMeetinPoint == null) {
                break missingId;
            }

            id = R.id.editTextTitle;
            EditText editTextTitle = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (editTextTitle == null) {
                break missingId;
            }

            id = R.id.editTextWhere;
            EditText editTextWhere = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (editTextWhere == null) {
                break missingId;
            }

            // imageView12 is checked for presence only. Removing it from the layout makes every
            // bind fail, even though nothing in this class reads it afterwards.
            id = R.id.imageView12;
            ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView12 == null) {
                break missingId;
            }

            // The view with id imageView24 becomes interestIconOne. The local variable takes the
            // field name while id keeps the layout name, so an error message would show
            // imageView24, not interestIconOne.
            id = R.id.imageView24;
            ImageView interestIconOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (interestIconOne == null) {
                break missingId;
            }

            // imageView32 is another presence-only check with no matching field.
            id = R.id.imageView32;
            ImageView imageView32 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView32 == null) {
                break missingId;
            }

            // In the same way, the id imageView44 is what fills interestIconTwo.
            id = R.id.imageView44;
            ImageView interestIconTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (interestIconTwo == null) {
                break missingId;
            }

            // imageView45, imageView46 and imageView467 below must exist and be ImageViews, but
            // none of them is passed on.
            id = R.id.imageView45;
            ImageView imageView45 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView45 == null) {
                break missingId;
            }

            id = R.id.imageView46;
            ImageView imageView46 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView46 == null) {
                break missingId;
            }

            id = R.id.imageView467;
            ImageView imageView467 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView467 == null) {
                break missingId;
            }

            // imageView6 and imageViewAge are also checked and then left out of the binding.
            id = R.id.imageView6;
            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            id = R.id.imageViewAge;
            ImageView imageViewAge = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewAge == null) {
                break missingId;
            }

            // imageViewBanner and imageViewChangeBanner are kept, and both must be ImageViews.
            // Moving either to another view type in the layout means changing the cast, the field
            // and the constructor parameter together.
            id = R.id.imageViewBanner;
            ImageView imageViewBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewBanner == null) {
                break missingId;
            }

            id = R.id.imageViewChangeBanner;
            ImageView imageViewChangeBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewChangeBanner == null) {
                break missingId;
            }

            id = R.id.imageViewGender;
            ImageView imageViewGender = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewGender == null) {
                break missingId;
            }

            // imageViewIconLocation and imageViewIconNearMe are presence-only. The place icon that
            // is kept is imageViewPlaceIcon, looked up further down.
            id = R.id.imageViewIconLocation;
            ImageView imageViewIconLocation = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewIconLocation == null) {
                break missingId;
            }

            id = R.id.imageViewIconNearMe;
            ImageView imageViewIconNearMe = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewIconNearMe == null) {
                break missingId;
            }

            id = R.id.imageViewInterest;
            ImageView imageViewInterest = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewInterest == null) {
                break missingId;
            }

            // imageViewNewComer is checked but not stored, while switchNewComer and
            // containerNewComerLimitation are kept.
            id = R.id.imageViewNewComer;
            ImageView imageViewNewComer = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewNewComer == null) {
                break missingId;
            }

            id = R.id.imageViewPlaceIcon;
            ImageView imageViewPlaceIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewPlaceIcon == null) {
                break missingId;
            }

            // imageViewRemoveDateLimit is kept, as are imageViewValidationInfo and
            // imageViewWalletInfo below. The icons between them are checked only.
            id = R.id.imageViewRemoveDateLimit;
            ImageView imageViewRemoveDateLimit = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewRemoveDateLimit == null) {
                break missingId;
            }

            // imageViewValidation is only checked; the validation icon that is kept is
            // imageViewValidationInfo, looked up next.
            id = R.id.imageViewValidation;
            ImageView imageViewValidation = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewValidation == null) {
                break missingId;
            }

            id = R.id.imageViewValidationInfo;
            ImageView imageViewValidationInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewValidationInfo == null) {
                break missingId;
            }

            // imageViewVisibility is checked for presence only and gets no field.
            id = R.id.imageViewVisibility;
            ImageView imageViewVisibility = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewVisibility == null) {
                break missingId;
            }

            id = R.id.imageViewWalletInfo;
            ImageView imageViewWalletInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewWalletInfo == null) {
                break missingId;
            }

            // linearLayout8 must exist as a LinearLayout but is not passed on.
            id = R.id.linearLayout8;
            LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout8 == null) {
                break missingId;
            }

            // Both card lookups require the material library's MaterialCardView type, so a plain
            // CardView under either id would fail the cast. Neither card is stored.
            id = R.id.materialCardView;
            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (materialCardView == null) {
                break missingId;
            }

            id = R.id.materialCardView2;
            MaterialCardView materialCardView2 = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (materialCardView2 == null) {
                break missingId;
            }

            // placeInterest is an ImageView that is checked for presence only.
            id = R.id.placeInterest;
            ImageView placeInterest = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (placeInterest == null) {
                break missingId;
            }

            // The five switches must be SwitchMaterial specifically. A framework Switch or a
            // SwitchCompat with the same id would fail the cast. All five are kept in the binding.
            id = R.id.switchAgeLimitation;
            SwitchMaterial switchAgeLimitation = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
            if (switchAgeLimitation == null) {
                break missingId;
            }

            id = R.id.switchNewComer;
            SwitchMaterial switchNewComer = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
            if (switchNewComer == null) {
                break missingId;
            }

            id = R.id.switchOnline;
            SwitchMaterial switchOnline = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
            if (switchOnline == null) {
                break missingId;
            }

            id = R.id.switchMelteLin;
            SwitchMaterial switchMelteLin = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
            if (switchMelteLin == null) {
                break missingId;
            }

            id = R.id.switchValidation;
            SwitchMaterial switchValidation = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
            if (switchValidation == null) {
                break missingId;
            }

            // textView20, textView68 and textView71 are required TextViews that the binding does
            // not keep.
            id = R.id.textView20;
            TextView textView20 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView20 == null) {
                break missingId;
            }

            id = R.id.textView68;
            TextView textView68 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView68 == null) {
                break missingId;
            }

            id = R.id.textView71;
            TextView textView71 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView71 == null) {
                break missingId;
            }

            // From here the TextView lookups mix kept views with presence-only ones. The
            // constructor call at the end, not the lookup itself, decides which views are kept.
            id = R.id.textViewAge;
            TextView textViewAge = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewAge == null) {
                break missingId;
            }

            id = R.id.textViewContactPro;
            TextView textViewContactPro = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewContactPro == null) {
                break missingId;
            }

            // textViewDateLimit is checked but dropped; the date text that is kept is
            // textViewDateLimitSet, looked up right after.
            id = R.id.textViewDateLimit;
            TextView textViewDateLimit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewDateLimit == null) {
                break missingId;
            }

            id = R.id.textViewDateLimitSet;
            TextView textViewDateLimitSet = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewDateLimitSet == null) {
                break missingId;
            }

            id = R.id.textViewDistance;
            TextView textViewDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewDistance == null) {
                break missingId;
            }

            id = R.id.textViewGender;
            TextView textViewGender = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewGender == null) {
                break missingId;
            }

            id = R.id.textViewInterest;
            TextView textViewInterest = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewInterest == null) {
                break missingId;
            }

            id = R.id.textViewLocation;
            TextView textViewLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewLocation == null) {
                break missingId;
            }

            // textViewNewComer is presence-only and has no field.
            id = R.id.textViewNewComer;
            TextView textViewNewComer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewNewComer == null) {
                break missingId;
            }

            id = R.id.textViewParticipantCount;
            TextView textViewParticipantCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewParticipantCount == null) {
                break missingId;
            }

            id = R.id.textViewProDisclaimer;
            TextView textViewProDisclaimer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewProDisclaimer == null) {
                break missingId;
            }

            id = R.id.textViewTime;
            TextView textViewTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewTime == null) {
                break missingId;
            }

            id = R.id.textViewMelteLin;
            TextView textViewMelteLin = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewMelteLin == null) {
                break missingId;
            }

            // Although it is named like a text view, this id must belong to an ImageView; a
            // TextView here would throw ClassCastException.
            id = R.id.textViewMelteLinInfo;
            ImageView textViewMelteLinInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (textViewMelteLinInfo == null) {
                break missingId;
            }

            id = R.id.textViewType;
            TextView textViewType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewType == null) {
                break missingId;
            }

            id = R.id.textViewUnsplashUser;
            TextView textViewUnsplashUser = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewUnsplashUser == null) {
                break missingId;
            }

            // textViewValidation is checked but not stored.
            id = R.id.textViewValidation;
            TextView textViewValidation = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewValidation == null) {
                break missingId;
            }

            id = R.id.textViewWallet;
            TextView textViewWallet = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewWallet == null) {
                break missingId;
            }

            // textViewplaceName keeps its lowercase "p" in both the id and the field, so the
            // layout id must match that spelling exactly.
            id = R.id.textViewplaceName;
            TextView textViewplaceName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewplaceName == null) {
                break missingId;
            }

            id = R.id.textVisibilityDesc;
            TextView textVisibilityDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textVisibilityDesc == null) {
                break missingId;
            }

            // view10, view12, view16, view7, view8 and view9 are fetched as plain View without a
            // cast. Only their presence matters, and none of them is passed to the constructor.
            id = R.id.view10;
            View view10 = ViewBindings.findChildViewById(rootView, id);
            if (view10 == null) {
                break missingId;
            }

            id = R.id.view12;
            View view12 = ViewBindings.findChildViewById(rootView, id);
            if (view12 == null) {
                break missingId;
            }

            id = R.id.view16;
            View view16 = ViewBindings.findChildViewById(rootView, id);
            if (view16 == null) {
                break missingId;
            }

            id = R.id.view7;
            View view7 = ViewBindings.findChildViewById(rootView, id);
            if (view7 == null) {
                break missingId;
            }

            id = R.id.view8;
            View view8 = ViewBindings.findChildViewById(rootView, id);
            if (view8 == null) {
                break missingId;
            }

            id = R.id.view9;
            View view9 = ViewBindings.findChildViewById(rootView, id);
            if (view9 == null) {
                break missingId;
            }

            // viewDelimiterPlaceTop is another delimiter that is checked only.
            id = R.id.viewDelimiterPlaceTop;
            View viewDelimiterPlaceTop = ViewBindings.findChildViewById(rootView, id);
            if (viewDelimiterPlaceTop == null) {
                break missingId;
            }

            // viewHostValidationDelimiter, viewLinkDelimiter, viewMeetingDelimiter and
            // viewNewComerDelimiter from here on feed fields whose names drop the "view" prefix.
            id = R.id.viewHostValidationDelimiter;
            View hostValidationDelimiter = ViewBindings.findChildViewById(rootView, id);
            if (hostValidationDelimiter == null) {
                break missingId;
            }

            id = R.id.viewLinkDelimiter;
            View linkDelimiter = ViewBindings.findChildViewById(rootView, id);
            if (linkDelimiter == null) {
                break missingId;
            }

            id = R.id.viewMeetingDelimiter;
            View meetingDelimiter = ViewBindings.findChildViewById(rootView, id);
            if (meetingDelimiter == null) {
                break missingId;
            }

            id = R.id.viewNewComerDelimiter;
            View newComerDelimiter = ViewBindings.findChildViewById(rootView, id);
            if (newComerDelimiter == null) {
                break missingId;
            }

            // viewParticipationDelimiter and viewParticipationFeeDelimiter are checked only;
            // unlike the delimiters around them, they get no field.
            id = R.id.viewParticipationDelimiter;
            View viewParticipationDelimiter = ViewBindings.findChildViewById(rootView, id);
            if (viewParticipationDelimiter == null) {
                break missingId;
            }

            id = R.id.viewParticipationFeeDelimiter;
            View viewParticipationFeeDelimiter = ViewBindings.findChildViewById(rootView, id);
            if (viewParticipationFeeDelimiter == null) {
                break missingId;
            }

            // This is the last lookup, so reaching the return below means every required id was
            // found.
            id = R.id.viewWhereDelimiter;
            View whereDelimiter = ViewBindings.findChildViewById(rootView, id);
            if (whereDelimiter == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only now, after all children were found. A root of
            // another type therefore throws ClassCastException rather than the missing-view error.
            // The arguments follow the constructor's positional order and leave out the
            // presence-only locals.
            return new CreateEventBinding((FrameLayout) rootView, buttonAddEndDate, buttonCreate,
                    containerAgeLimitation, containerDateLimit, containerDateLimitSet,
                    containerDescription, containerGenderLimitation, containerInterest,
                    containerLink, containerMeetinPoint, containerNewComerLimitation,
                    containerOnline, containerParticipantValidation, containerParticipationFee,
                    containerPlace, containerTime, containerMelteLin, containerVisibility,
                    containerWhere, editTextDescription, editTextFee, editTextLink,
                    editTextMeetinPoint, editTextTitle, editTextWhere, interestIconOne,
                    interestIconTwo, imageViewBanner, imageViewChangeBanner, imageViewGender,
                    imageViewInterest, imageViewPlaceIcon, imageViewRemoveDateLimit,
                    imageViewValidationInfo, imageViewWalletInfo, switchAgeLimitation,
                    switchNewComer, switchOnline, switchMelteLin, switchValidation, textViewAge,
                    textViewContactPro, textViewDateLimitSet, textViewDistance, textViewGender,
                    textViewInterest, textViewLocation, textViewParticipantCount,
                    textViewProDisclaimer, textViewTime, textViewMelteLin, textViewMelteLinInfo,
                    textViewType, textViewUnsplashUser, textViewWallet, textViewplaceName,
                    textVisibilityDesc, hostValidationDelimiter, linkDelimiter, meetingDelimiter,
                    newComerDelimiter, whereDelimiter);
        }
        // Reached only through a break, with id holding the first id whose lookup returned null.
        // getResourceName turns it into the full resource name of the form package:id/entry, for
        // example ending in ":id/buttonCreate" when that button was missing.
        String missingId = rootView.getResources().getResourceName(id);
        // The message reads "Missing required view with ID: " followed by that resource name.
        // Nothing here catches the exception, so it propagates to whoever called bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
