package com.sytazo.app.models.exceptions;

import ux.z_2;

/**
 * A base response exception that carries the response it was raised for.
 */
public class ResponseException extends RuntimeException {

  private final z_2 response;

    /**
     * Unchecked, so callers are not forced to declare it; the response is stored as given.
     */
    public ResponseException(final z_2 response) {
    this.response = response;
  }

  public z_2 response() {
    return response;
  }
}
