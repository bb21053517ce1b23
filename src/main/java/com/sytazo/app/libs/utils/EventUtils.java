/*
 * Answers questions about an event for the signed-in user (involvement, visibility, past or
 * cancelled) and turns events into display data: gender-limit labels and icons, a filter that
 * drops cancelled events, and a chronological list with a header item before each new calendar
 * day. The user checks read SessionManager's current user id on every call, so they follow whoever
 * is signed in at that moment.
 */
package com.sytazo.app.libs.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.sytazo.app.R;
import com.sytazo.app.models.Event;
import com.sytazo.app.models.EventItem;

import app.util.ViewUtils;

import j$.util.Comparator$_CC;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import session.SessionManager;

public final class EventUtils {
  /**
   * Medium date format in the default locale. groupByDay compares its text to decide whether two
   * start dates fall on the same day, so different times on one day compare equal.
   */
  public static final DateFormat dateFormat = DateFormat.getDateInstance();

  public static Boolean isUserInvolved(final Event event) {
    // True when the user is a key in the participants map or is the creator.
    return event.getParticipants().containsKey(SessionManager.getCurrentUserId()) ||
            event.getCreatorId().equals(SessionManager.getCurrentUserId());
  }

  /**
   * True when the current user may read and write the event's comments: anyone for an open event,
   * only participants when the host validates requests.
   */
  public static boolean isAllowedToComment(final Event event) {
    return event.isAllowedToComment();
  }

  public static Boolean isPastOrCanceled(final Event event) {
    // A past event counts whatever its status; otherwise only the status "canceled" counts, and a
    // null status means not cancelled.
    if (event.isPast()) {
      return Boolean.TRUE;
    }

    if (event.getStatus() == null) {
      return Boolean.FALSE;
    }

    return (event.getStatus() != null && event.getStatus().equals("canceled"));
  }

  public static Boolean isVisibleToUser(final Event event) {
    // The creator or a participant always sees the event; anyone else sees it only while its
    // status is "active".
    final Boolean visibleTo = (event.getCreatorId().equals(SessionManager.getCurrentUserId()) ||
            event.getParticipants().containsKey(SessionManager.getCurrentUserId()));

    if (visibleTo) {
      return true;
    }

    if (!event.getStatus().equals("active")) {
      return false;
    }

    return true;
  }

  /**
   * Any value other than "parity", "male" or "female", including null, falls back to the default
   * label.
   */
  public static String genderLimitationLabel(Context context, final String gender) {
    if (gender == null) {
      return context.getString(R.string.event_create_gender_limitation_default);
    }

    switch (gender) {
      case "parity":
        return context.getString(R.string.event_create_gender_limitation_parity);
      case "male":
        return context.getString(R.string.event_create_gender_limitation_male);
      case "female":
        return context.getString(R.string.event_create_gender_limitation_female);
      default:
        return context.getString(R.string.event_create_gender_limitation_default);
    }
  }

  /**
   * Male and female each get their own icon; null, "parity" and any other value use the parity
   * icon.
   */
  public static Drawable genderIcon(Context context, final String gender) {
    if (gender == null) {
      return ViewUtils.getDrawable(context, R.drawable.ic_parity);
    }

    if (gender.equals("male")) {
      return ViewUtils.getDrawable(context, R.drawable.ic_gender_male);
    }

    if (gender.equals("female")) {
      return ViewUtils.getDrawable(context, R.drawable.ic_gender_female);
    }

    return ViewUtils.getDrawable(context, R.drawable.ic_parity);
  }



  /**
   * Copies the events for which isNotCancel is true into a new list in iteration order, leaving
   * the input unchanged.
   */
  public static ArrayList<Event> withoutCancelled(final Collection<Event> events) {
    ArrayList filtered = new ArrayList();

    for (final Event event : events) {
      if (event.isNotCancel()) {
        filtered.add(event);
      }
    }

    return filtered;
  }

  public static ArrayList<EventItem> groupByDay(final List<Event> events) {
    // Sorts the caller's list in place by start date, so an unmodifiable list throws; toList gives
    // a sortable copy.
    Collections.sort(events, Comparator$_CC.comparing(new EventDateGetter()));

    ArrayList<EventItem> items = new ArrayList<>();

    // For sorted events A (Mon 10:00), B (Mon 18:00) and C (Tue 9:00), the result is header Mon,
    // A, B, header Tue, C: one header at the start, then another after any event whose next event
    // falls on a different formatted date.
    for (int i = 0; i < events.size(); i++) {
      // The first header takes the earliest event's date; an empty list skips the loop and returns
      // no items.
      if (i == 0) {
        items.add(new EventItem(events.get(0).getDateStart(), null, true));
      }

      Event next = null;
      if (i + 1 < events.size()) {
        next = events.get(i + 1);
      }

      items.add(new EventItem(events.get(i).getDateStart(), events.get(i), false));

      if (next != null) {
        // Headers are added by looking ahead, so each header carries the start date of the event
        // that follows it.
        final Boolean addHeader = !dateFormat
                .format(events.get(i).getDateStart())
                .equals(dateFormat.format(next.getDateStart()));

        if (addHeader) {
          items.add(new EventItem(next.getDateStart(), null, true));
        }
      }
    }

    return items;
  }

  /** The events as a list that can be sorted in place. */
  public static List<Event> toList(final Collection<Event> events) {
    return new ArrayList<>(events);
  }
}
