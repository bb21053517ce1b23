/*
 * An RxJava Function that routes an emitted value, together with the held AppComponentAccessors,
 * to one of five static view-model helpers chosen by kind. It returns that helper's result
 * unchanged.
 */
package app.listeners;

import com.sytazo.app.models.Puno;
import com.sytazo.app.ui.auth.AuthViewModel;
import com.sytazo.app.ui.event.CreateEventViewModel;
import com.sytazo.app.ui.event.EventActivityViewModel;
import com.sytazo.app.ui.messenger.MessengerViewModel;

import app.di.AppComponentAccessors;

import io.reactivex.rxjava3.functions.Function;

public final class GatewayFunction implements Function {
    public final int kind;

    public final AppComponentAccessors gateway;

    public GatewayFunction(AppComponentAccessors appComponentAccessors, int amount) {
        this.kind = amount;
        this.gateway = appComponentAccessors;
    }

    @Override
    public final Object apply(Object object) {
        int i = this.kind;
        AppComponentAccessors gateway = this.gateway;
        // Kind 0 expects a String email, kind 1 a String room id, and kinds 2 to 4 a Puno; a
        // mismatched value throws ClassCastException.
        switch (i) {
            case 0:
                String email = (String) object;
                return AuthViewModel.sendMagicLink(gateway, email);
            case 1:
                String roomId = (String) object;
                return CreateEventViewModel.loadRoom(gateway, roomId);
            case 2:
                Puno event = (Puno) object;
                return EventActivityViewModel.loadEventForPunoAlt(gateway, event);
            case 3:
                Puno punoEvent = (Puno) object;
                return MessengerViewModel.fetchPunoRoomStream(gateway, punoEvent);
            // Kind 4 and every kind outside 0 to 3 reach fetchRoomFromPuno.
            default:
                Puno eventWithMeta = (Puno) object;
                return MessengerViewModel.fetchRoomFromPuno(gateway, eventWithMeta);
        }
    }
}
