package api.rx;

import com.sytazo.app.models.exceptions.ApiException;
import com.sytazo.app.models.exceptions.ResponseException;
import com.sytazo.app.models.services.ApiError;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.IOException;

import retrofit2.Response;

/**
 * Unwraps Response items for an Observable, turning unsuccessful responses into errors.
 */
public
final
class ObservableResponseObserver implements Observer {

    public final ResponseConverter converter;
    public final Observer downstream;

    public ObservableResponseObserver(ResponseConverter converter,
            Observer downstream) {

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
    void onNext(Object response) {

        // Any item that is not an Response fails here with a ClassCastException.
        Response t = ((Response)response);
        if (! t.isSuccessful()) {
            try {
                // An unreadable or unparsable error body falls back to ResponseException.
                ApiError error = (ApiError) converter.gson.fromJson(t.errorBody().string(), ApiError.class);
                downstream.onError(new ApiException(error, t));
            } catch (IOException | RuntimeException e) {
                downstream.onError(new ResponseException(t));
            }
        }
        else {
            // A successful response emits its body to downstream.
            downstream.onNext(t.body());
        }
    }

    @Override
    public
    final
    void onSubscribe(Disposable disposable) {
        downstream.onSubscribe(disposable);
    }
}
