/*
 * The application class the tests run in. Before the app's own onCreate, it empties the Firebase
 * singletons, WorkManager, Rx schedulers and coroutine work that a previous test left in statics.
 * It then starts a fresh backend server, points the app's base URLs at it, and mirrors the
 * server's document writes into FirebaseFirestore on the main thread. Every reset and setting has
 * to happen before super.onCreate runs, which comes last.
 */
package com.sytazo.app.application;

import android.os.Handler;
import android.os.Looper;

import androidx.startup.InitializationProvider;
import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;

import io.reactivex.rxjava3.schedulers.Schedulers;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

import holder.ComponentHolder;
import kotlinx.coroutines.CoroutineScopeKt;

import stubs.backend.BackendServer;

/**
 * The application Robolectric runs in every test of this package's app (Robolectric takes Test + the
 * manifest's application name): the app's own CkApplication, its backend setting pointed at the
 * backend stand-in, started on a free loopback port, whose Firestore writes reach the app's Firestore
 * stand-in as the real server's would.
 */
public class TestCkApplication extends CkApplication {
    /**
     * Static so that helpers such as SignedIn reach the current test's server; it is replaced on
     * every onCreate.
     */
    public static BackendServer backend;

    @Override
    public void onCreate() {
        // each test is a fresh install: the Firebase stand-ins' state (kept in statics, which outlive a
        // test in Robolectric's class loader) starts empty and signed out
        FirebaseAuth.reset();
        FirebaseFirestore.reset();
        FirebaseDatabase.reset();
        // WorkManager keeps its instance in statics, bound to the application and database of the
        // test that made it: the app makes a new one, as on a fresh install
        try {
            for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
                Field field = WorkManagerImpl.class.getDeclaredField(name);
                field.setAccessible(true);
                // Static fields take null as the target; a field that can't be found fails the
                // setup at once.
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // a new process has no timers left: Rx's pools drop what the previous test's screens scheduled
        // (a rating's delayed app-rating prompt would reach the next test's map screen)
        Schedulers.shutdown();
        // shutdown followed by start gives fresh scheduler pools, so tasks queued by the previous
        // test are dropped.
        Schedulers.start();
        // nor coroutines: the previous test's realtime work (its rooms' registration on Dispatchers.IO) would
        // store rooms into that test's screens, whose map (still resumed) then pulses its unread badge on
        // this test's main looper, endlessly while the Choreographer isn't paused
        try {
            // The previous test's component is still in ComponentHolder here, because
            // super.onCreate has not replaced it yet.
            CoroutineScopeKt.cancel(ComponentHolder.getComponent().componentGraph().realTimeService().getCoroutineScope(), null);
        } catch (IllegalStateException firstTestOfTheRun) {
            // no app before this one
        }
        // a device plays the app's sounds (res/raw); Robolectric's player knows no media unless told
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        if (backend != null) {
            // The previous test's server is stopped before a new one starts, so servers don't pile
            // up across tests.
            backend.stop();
        }
        backend = BackendServer.start();
        // Both base URLs point at the same server and are set before super.onCreate, which builds
        // the app's component.
        System.setProperty("sytazo.api.baseUrl", backend.baseUrl());
        System.setProperty("sytazo.unsplash.baseUrl", backend.baseUrl());
        Handler main = new Handler(Looper.getMainLooper());
        // Writes arrive on the server's threads; posting them to the main looper applies each
        // Firestore update on the main thread.
        backend.onDocumentWrite((path, document) -> main.post(() ->
                FirebaseFirestore.getInstance().setDocumentFromJson(path, document.toString())));
        // Android creates the manifest's providers before Application.onCreate; Robolectric only on
        // first use, so App Startup's provider (Firebase, Maps, the process lifecycle) is set up here.
        Robolectric.setupContentProvider(InitializationProvider.class, getPackageName() + ".androidx-startup");
        // Runs last, after every reset and setting above.
        super.onCreate();
    }
}
