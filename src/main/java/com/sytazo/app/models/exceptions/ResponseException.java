package com.sytazo.app.models.exceptions;

import retrofit2.Response;

/**
 * A base response exception that carries the response it was raised for.
 */
public class ResponseException extends RuntimeException {

  private final Response response;

    /**
     * Unchecked, so callers are not forced to declare it; the response is stored as given.
     */
    public ResponseException(final Response response) {
    this.response = response;
  }

  public Response response() {
    return response;
  }
}
