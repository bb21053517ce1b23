/*
 * Adapts a Completable's events for a downstream observer, passing subscription and completion
 * straight through. Errors are the only case it changes: a Retrofit HttpException whose response
 * is present has its error body parsed with the converter's Gson into an ApiError and is reported
 * as ApiException, while any other error is passed on unchanged.
 */
package api.rx;

import com.sytazo.app.models.exceptions.ApiException;
import com.sytazo.app.models.exceptions.ResponseException;
import com.sytazo.app.models.services.ApiError;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.IOException;

import retrofit2.HttpException;

public final class CompletableResponseObserver implements CompletableObserver {

    public final ResponseConverter converter;
    public final CompletableObserver downstream;

    public CompletableResponseObserver(ResponseConverter converter,
            CompletableObserver downstream) {

        this.converter = converter;
        this.downstream = downstream;
    }

    @Override
    public final void onComplete() {

        downstream.onComplete();
    }

    @Override
    public final void onError(Throwable e) {

        // HTTP failures carry an error body that is parsed into an ApiError
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            try {
                // Without a response there is no error body to read, so the original HttpException
                // is forwarded as it is.
                if (exception.response() != null) {
                    ApiError apiError = (ApiError) converter.gson.fromJson(
                            ((HttpException) e).response().errorBody().string(), ApiError.class);
                    downstream.onError(new ApiException(apiError, null));
                }
                else {
                    downstream.onError(e);
                }
            } catch (IOException ex) {
                downstream.onError(new ResponseException(exception.response()));
            } catch (Exception ex) {
                downstream.onError(new ResponseException(exception.response()));
            }
        }
        else {
            downstream.onError(e);
        }
    }

    @Override
    public final void onSubscribe(Disposable d) {
        downstream.onSubscribe(d);
    }
}
