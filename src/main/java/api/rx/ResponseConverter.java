/*
 * Supplies one operator object for lift on Observable, Single, Maybe and Completable, with each
 * apply wrapping the downstream observer in the matching response observer. Every wrapper keeps a
 * reference to this converter and reads its Gson when an error body must be parsed into ApiError,
 * so one configured Gson serves all four stream types.
 */
package api.rx;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableOperator;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeOperator;
import io.reactivex.rxjava3.core.ObservableOperator;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleOperator;

import retrofit2.Response;

public
final
class ResponseConverter<T> implements
        ObservableOperator<T, Response<T>>,
        SingleOperator<T, Response<T>>,
        CompletableOperator,
        MaybeOperator<T, Response<T>>
    {

    /**
     * Shared by every wrapper created from this instance.
     */
    public final Gson gson;

    public ResponseConverter(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final SingleResponseObserver apply(SingleObserver downstream) {
        return new SingleResponseObserver(this, downstream);
    }

    @Override
    public final CompletableResponseObserver apply(CompletableObserver downstream) {
        return new CompletableResponseObserver(this, downstream);
    }

    @Override
    public final MaybeResponseObserver apply(MaybeObserver downstream) {
        return new MaybeResponseObserver(this, downstream);
    }

    @Override
    public final ObservableResponseObserver apply(Observer downstream) {
        return new ObservableResponseObserver(this, downstream);
    }
}
