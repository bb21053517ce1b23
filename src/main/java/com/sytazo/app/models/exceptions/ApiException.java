/*
 * Runtime error that carries a decoded API error envelope along with the Retrofit response it came
 * from; error() returns the envelope.
 */
package com.sytazo.app.models.exceptions;

import com.sytazo.app.models.services.ApiError;

import retrofit2.Response;

/**
 * API envelope error exception.
 */
public final class ApiException extends ResponseException {

  private final ApiError errorEnvelope;

  public ApiException(final ApiError errorEnvelope, final Response response) {
    super(response);
    this.errorEnvelope = errorEnvelope;
  }

  public ApiError error() {
    return this.errorEnvelope;
  }
}
