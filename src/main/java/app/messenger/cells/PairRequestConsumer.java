package app.messenger.cells;

import androidx.lifecycle.MutableLiveData;

import kotlin.Pair;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Forwards each emission into a single LiveData. postValue lets accept run off the main thread,
 * but several posts made before the main thread runs collapse to the last value.
 */
public final class PairRequestConsumer implements Consumer {
    public final MutableLiveData target;
    public final int kind;

    public PairRequestConsumer(MutableLiveData liveData, int i) {
        this.kind = i;
        this.target = liveData;
    }

    @Override
    public final void accept(Object obj) {
        Object value;
        MutableLiveData liveData;
        // The two kinds differ only in the cast: kind 0 checks for a String, and any other kind
        // checks for a Pair.
        switch (this.kind) {
            case 0:
                MutableLiveData stringTarget = this.target;
                value = (String) obj;
                liveData = stringTarget;
                break;
            default:
                MutableLiveData pairTarget = this.target;
                value = (Pair) obj;
                liveData = pairTarget;
                break;
        }
        liveData.postValue(value);
    }
}
