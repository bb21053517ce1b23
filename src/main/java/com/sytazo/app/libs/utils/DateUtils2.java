/*
 * Formats and parses dates for display. Shared static SimpleDateFormat instances turn dates into
 * time, weekday, day-month and long-date labels, and formatRelativeDate picks one of them by how
 * far the date is from now. Birthdays stored as dd/MM/yyyy text are parsed for age checks. The
 * shared formatters hold mutable state and are not thread-safe, so calls on them belong on one
 * thread; getDatePaginator builds its own formatter instead. formatRelativeDate also refills the
 * public weekDays and months lists from resources each time it runs.
 */
package com.sytazo.app.libs.utils;

import android.content.Context;

import com.sytazo.app.R;
import com.sytazo.app.models.User;

import logging.Logger;

import j$.util.DesugarTimeZone;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import interests.InterestResources;

public final class DateUtils2 {
  /**
   * Formatters built with the device locale print localised month and weekday names; those with
   * Locale.US keep fixed names and separators.
   */
  public final static SimpleDateFormat isoDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
  public final static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
  public final static SimpleDateFormat longDateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
  public final static SimpleDateFormat dayMonthFormat = new SimpleDateFormat("dd MMM", Locale.getDefault());
  private static final SimpleDateFormat weekdayFormat = new SimpleDateFormat("EEEE", Locale.getDefault());
  public static final SimpleDateFormat weekdayShortFormat = new SimpleDateFormat("EE", Locale.getDefault());
  private static final SimpleDateFormat monthFormat = new SimpleDateFormat("MMM", Locale.getDefault());
  private static final SimpleDateFormat monthLongFormat = new SimpleDateFormat("MMMM", Locale.getDefault());
  /**
   * Day-first pattern, so 03/04/2000 reads as 3 April 2000; every birthday here is parsed with it.
   */
  public static final SimpleDateFormat usDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
  public static final SimpleDateFormat slashDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
  public static final SimpleDateFormat slashDateTimeFormat = new SimpleDateFormat("dd/MM/yyyy - HH:mm", Locale.US);
  public static final SimpleDateFormat monthYearFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
  private static final SimpleDateFormat dayMonthLongFormat = new SimpleDateFormat("d MMMM", Locale.getDefault());
  public static final SimpleDateFormat weekdayDateTimeFormat = new SimpleDateFormat("EEE d MMM - HH:mm", Locale.getDefault());
  public static final SimpleDateFormat weekdayDayMonthFormat = new SimpleDateFormat("EEE d MMM", Locale.getDefault());
  public static final SimpleDateFormat weekdayLongDayMonthFormat = new SimpleDateFormat("EEEE d MMM", Locale.getDefault());
  public static final SimpleDateFormat fullDateFormat = new SimpleDateFormat("EEEE d MMM yyyy", Locale.getDefault());
  public static final SimpleDateFormat timeOnlyFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

  private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("EEE, d MMM", Locale.getDefault());
  private static final SimpleDateFormat timeFormat2 = new SimpleDateFormat("HH:mm", Locale.getDefault());


  /**
   * Filled by formatRelativeDate from the week_day and month string arrays, and null until that
   * method first runs.
   */
  public static List<String> weekDays, months;

  /**
   * Computes the age in whole years from the birthday text, or returns an empty string when the
   * birthday is missing or cannot be parsed.
   */
  public static String getAgeFromBirthday(final User user) {
    if (user.getBirthday() == null) {
      return "";
    }
    final Calendar calendar = Calendar.getInstance(DesugarTimeZone.getTimeZone("UTC"));
    calendar.clear();
    // Built without a locale, so device defaults apply; the birthday and today are both printed in
    // the default time zone, the zone in which usDateFormat parsed the birthday.
    final DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
    try {
      final Date date = usDateFormat.parse(user.getBirthday());
      calendar.setTime(date);

      final int birthday = Integer.parseInt(dateFormat.format(date));
      final int current = Integer.parseInt(dateFormat.format(new Date()));

      // The yyyyMMdd numbers differ by 10000 per year, so integer division counts only completed
      // years. Birthday 19900615 on 20240614 gives 339999 / 10000 = 33; on 20240615 it gives
      // 340000 / 10000 = 34.
      return String.valueOf((current - birthday) / 10000);
    } catch (ParseException e) {
      // An unparseable birthday is logged and yields an empty age, the same as a missing one.
      Logger.error(e);
      return "";
    }
  }

  /**
   * Second precision with a numeric zone offset such as +0100, in the device's time zone, on the
   * shared formatter.
   */
  public static String formatIso(final Date date) {
    return isoDateTimeFormat.format(date);
  }

  /**
   * The date as the API's pagination cursor ("at"): ISO 8601 in UTC with milliseconds, for
   * example 2024-03-01T17:05:09.120Z. A new formatter each call, so any thread may use it.
   */
  public static String getDatePaginator(final Date date) {
    final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
    format.setTimeZone(DesugarTimeZone.getTimeZone("UTC"));
    return format.format(date);
  }

  public static String formatLongDate(final Date date) {
    // Weekday, day and short month in the device locale, passed through
    // InterestResources.formatLabel before it is returned.
    return InterestResources.formatLabel(weekdayLongDayMonthFormat.format(date));
  }

  /**
   * Picks a label by the date's distance from now: the time when under 24 hours, the short weekday
   * when under 7 days, day and short month up to 345 days, otherwise the long date. It also
   * reloads weekDays and months from the context's resources on every call.
   */
  public static String formatRelativeDate(final Date date, final Context context) {
    weekDays = Arrays.asList(context.getResources().getStringArray(R.array.week_day));
    months = Arrays.asList(context.getResources().getStringArray(R.array.month));
    // If less than one day, show time

    long diff = new Date().getTime() - date.getTime();
    final int diffSeconds = Math.round(Math.abs(diff / 1000));  // Seconds
    final int diffMinutes = Math.round(Math.abs(diffSeconds / 60));  // Minutes
    final int diffHours = Math.round(Math.abs(diffMinutes / 60));  // Hours
    final int diffDays = Math.round(Math.abs(diffHours / 24));

    // Up to 23 whole hours means less than 24 hours apart, so a date from late yesterday still
    // shows only its time.
    if (diffHours <= 23) {
      return formatTime(date);
    }

    if (diffDays <= 6) {
      final Calendar cal = Calendar.getInstance();
      cal.setTime(date);

      return weekdayShortFormat.format(date);
    }

    // Within 345 days, for example 200 days ago, the label leaves out the year.
    if (diffDays <= 345) {
      return formatDayMonth(date);
    }

    return longDateFormat.format(date);
  }

  /**
   * Returns the shared instance itself, so callers share its state with this class's own calls.
   */
  public static SimpleDateFormat getLongDateFormat() {
    return longDateFormat;
  }

  /** Month title of a list, e.g. "March 2024"; the callers capitalise it. */
  public static String getMonthFullWithYear(Date date) {
    return monthYearFormat.format(date);
  }

  /** Day header of an event list, e.g. "monday 12 mar"; an event without a start date gets none. */
  public static String getDayFromEvent(Date date) {
    if (date == null) {
      return "";
    }
    return weekdayLongDayMonthFormat.format(date);
  }

  public static String formatDayMonth(Date date) {
    return dayMonthFormat.format(date);
  }

  public static String formatTime(Date date) {
    return timeFormat.format(date);
  }

  /** The day and month of an event card's date box (as formatDayMonth). */
  public static String formatDate(Date date) {
    return formatDayMonth(date);
  }

  /** The second line of an event card's date box: the start time (as formatTime). */
  public static String formatMonth(Date date) {
    return formatTime(date);
  }

  /**
   * Parses the dd/MM/yyyy birthday and compares its epoch milliseconds with ageMillis. ageMillis
   * is therefore taken as an instant, not a duration: true when the birthday is at or after that
   * instant. Unparseable text is logged and gives false.
   */
  public static Boolean isBirthdayAtLeast(final String birthday, final Long ageMillis) {
    final Calendar calendar = Calendar.getInstance(DesugarTimeZone.getTimeZone("UTC"));
    calendar.clear();

    try {
      // Parsed as local midnight in the device time zone.
      final Date birthdayDate = usDateFormat.parse(birthday);
      calendar.setTime(birthdayDate);
      return birthdayDate.getTime() >= ageMillis;
    } catch (ParseException e) {
      Logger.error(e);
      return Boolean.FALSE;
    }
  }

  /**
   * A notification's time, as the notification rows show it: the same age-based label as
   * formatRelativeDate.
   */
  public static String getFormattedTime(final Date date, final Context context) {
    return formatRelativeDate(date, context);
  }
}
