/*
 * Extracts an Event's start date as the sort key for the desugared Comparator in EventUtils; an
 * argument that is not an Event fails the cast.
 */
package com.sytazo.app.libs.utils;

import com.sytazo.app.models.Event;

import j$.util.function.Function;

public final class EventDateGetter implements Function {
  @Override
  public final Object apply(Object arg) {
    return ((Event)arg).getDateStart();
  }
}
