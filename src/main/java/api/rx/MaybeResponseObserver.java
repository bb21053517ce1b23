/*
 * Turns a Maybe of Retrofit Responses into a Maybe of their bodies for the downstream observer.
 * Subscription, completion and errors pass straight through, and only onSuccess inspects the
 * response. An unsuccessful response becomes an error: its error body is parsed with the
 * converter's Gson into ApiError and sent as ApiException, falling back to ResponseException when
 * reading or parsing fails.
 */
package api.rx;

import com.google.gson.JsonSyntaxException;
import com.sytazo.app.models.exceptions.ApiException;
import com.sytazo.app.models.exceptions.ResponseException;
import com.sytazo.app.models.services.ApiError;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.IOException;

import retrofit2.Response;

/**
 * Maps an Response to its body for a Maybe, or to ApiException when the call failed.
 */
public
final
class MaybeResponseObserver implements MaybeObserver {

    public final ResponseConverter converter;
    public final MaybeObserver downstream;

    public MaybeResponseObserver(
            ResponseConverter converter, MaybeObserver downstream
    ) {
        this.converter = converter;
        this.downstream = downstream;
    }

    @Override
    public
    final
    void onComplete() {
        downstream.onComplete();
    }

    @Override
    public
    final
    void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public
    final
    void onSubscribe(Disposable d) {
        downstream.onSubscribe(d);
    }

    @Override
    public
    final
    void onSuccess(Object res) {
        // The cast assumes the upstream emits Response objects; any other item throws
        // ClassCastException here.
        Response t = (Response) res;
        if (!t.isSuccessful()) {
            try {
                ApiError error = (ApiError) converter.gson.fromJson(t.errorBody().string(), ApiError.class);
                downstream.onError(new ApiException(error, t));
            } catch (IOException | IllegalStateException | JsonSyntaxException e) {
                downstream.onError(new ResponseException(t));
            }
        } else {
            // The body is passed on as is; when it is null, the Maybe completes without a value.
            Object body = t.body();
            if (body == null) {
                downstream.onComplete();
            } else {
                downstream.onSuccess(body);
            }
        }
    }
}
