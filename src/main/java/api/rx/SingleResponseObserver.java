/*
 * Wraps a SingleObserver so that a Single of Retrofit Responses delivers their bodies instead.
 * Subscription and errors pass straight through, and onSuccess decides per response: a successful
 * one emits its body, while an unsuccessful one has its error body parsed with the converter's
 * Gson into ApiError and is signalled as ApiException together with the Response.
 */
package api.rx;

import com.sytazo.app.models.exceptions.ApiException;
import com.sytazo.app.models.exceptions.ResponseException;
import com.sytazo.app.models.services.ApiError;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import com.google.gson.JsonParseException;

import java.io.IOException;

import retrofit2.Response;

/**
 * Maps an Response to its body for a Single, or to ApiException when unsuccessful.
 */
public final class SingleResponseObserver implements SingleObserver {

    public final ResponseConverter converter;
    public final SingleObserver downstream;

    public SingleResponseObserver(ResponseConverter converter,
            SingleObserver downstream) {

        this.converter = converter;
        this.downstream = downstream;
    }

    @Override
    public final void onError(Throwable e) {

        downstream.onError(e);
    }

    @Override
    public final void onSubscribe(Disposable d) {

        downstream.onSubscribe(d);
    }

    @Override
    public final void onSuccess(Object res) {

        Response t = (Response) res;
        if (!t.isSuccessful()) {
            try {
                // An unreadable or malformed error body is reported downstream as ResponseException.
                ApiError error = (ApiError) converter.gson.fromJson(t.errorBody().string(), ApiError.class);
                downstream.onError(new ApiException(error, t));
            } catch (IOException | JsonParseException e) {
                downstream.onError(new ResponseException(t));
            }
        }
        else {
            downstream.onSuccess(t.body());
        }
    }
}
