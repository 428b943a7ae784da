/*
 * Tests the launcher activity Seleccion under Robolectric, against the local academy server that
 * Host starts. Most tests call open(), which sets the activity up and idles the main looper until
 * the entry screen is gone, the sign that the lists have arrived. The tests then read the lists as
 * text, tap buttons and names, and check the intent that was started. Two tests reach into the
 * Volley queue the activity keeps in rq: one lists its pending requests without cancelling them,
 * the other counts live dispatcher threads.
 */
package com.example.BitelChess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Jobs 1 to 4: the launcher screen, its lists and the tap that opens a topic. */
@RunWith(RobolectricTestRunner.class)
public class SeleccionTest {

    /**
     * Collects the text of each TextView child in order and skips other children, so a position in
     * the result matches a child index only while every earlier child is a TextView.
     */
    static List<String> texts(LinearLayout layout) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof TextView) {
                texts.add(((TextView) layout.getChildAt(i)).getText().toString());
            }
        }
        return texts;
    }

    static Seleccion open() throws Exception {
        Seleccion seleccion = (Seleccion) Host.launch().setup().get();
        assertTrue(Host.idleUntil(() -> seleccion.PantallaEntrada.getVisibility() == View.GONE));
        return seleccion;
    }

    @Test
    public void openShowsTheEntryScreenInTheSavedThemeWhileTheListsAreAsked() throws Exception {
        // commit writes the theme choice at once, so it is already saved when the activity is
        // created on the next line.
        RuntimeEnvironment.getApplication().getSharedPreferences("PrefeTema", Context.MODE_PRIVATE)
                .edit().putString("TemaUsuario", "TemaOscuro").commit();
        // Only create() runs, so the background check sees the screen before any reply arrives;
        // the strategy text colour is checked only after the lists fill.
        Seleccion seleccion = (Seleccion) Host.launch().create().get();
        assertEquals(View.VISIBLE, seleccion.PantallaEntrada.getVisibility());
        assertEquals(Color.parseColor("#273342"),
                ((ColorDrawable) seleccion.PantallaSeleccion.getBackground()).getColor());
        assertTrue(Host.idleUntil(() -> seleccion.PantallaEntrada.getVisibility() == View.GONE));
        assertEquals(Color.parseColor("#9cacb7"),
                ((TextView) seleccion.CapaEstrategia.getChildAt(1)).getCurrentTextColor());
    }

    @Test
    public void aFailedRequestIsAskedAgainAfterAPauseInTheSameQueue() throws Exception {
        Seleccion seleccion = (Seleccion) Host.launch().create().get();
        RequestQueue queue = seleccion.rq;
        // Right after create() exactly one request is expected in the queue. Failing and
        // cancelling it leaves the queue empty, so only a retry scheduled by the activity can fill
        // it again.
        Request<?> first = asked(queue);
        first.deliverError(new VolleyError("no connection"));
        first.cancel();
        assertTrue(waiting(queue).isEmpty());
        // Three seconds of looper time cover the pause before the retry. The test expects the same
        // RequestQueue object and a request for the same URL, with the entry screen kept up until
        // the retried reply arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertSame(queue, seleccion.rq);
        assertEquals(first.getUrl(), asked(queue).getUrl());
        assertEquals(View.VISIBLE, seleccion.PantallaEntrada.getVisibility());
        assertTrue(Host.idleUntil(() -> seleccion.PantallaEntrada.getVisibility() == View.GONE));
    }

    @Test
    public void closingTheScreenStopsItsRequestThreads() throws Exception {
        ActivityController<? extends Activity> controller = Host.launch().setup();
        Seleccion seleccion = (Seleccion) controller.get();
        assertTrue(Host.idleUntil(() -> seleccion.PantallaEntrada.getVisibility() == View.GONE));
        long running = dispatchers();
        controller.pause().stop().destroy();
        // Destroying the activity is expected to stop one queue's dispatchers, so the live count
        // must fall by five from its value before.
        assertTrue(Host.idleUntil(() -> dispatchers() == running - 5));
    }

    /** Live Volley dispatcher threads: each queue has four for the network and one for the cache. */
    static long dispatchers() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t instanceof NetworkDispatcher || t instanceof CacheDispatcher).count();
    }

    private static Request<?> asked(RequestQueue queue) {
        List<Request<?>> asked = waiting(queue);
        assertEquals(1, asked.size());
        return asked.get(0);
    }

    private static List<Request<?>> waiting(RequestQueue queue) {
        List<Request<?>> asked = new ArrayList<>();
        // cancelAll visits each request in the queue. The filter adds each one not yet cancelled
        // to the list, then yields false through the final && false, so nothing is cancelled and
        // the call only lists what is waiting.
        queue.cancelAll(request -> !request.isCanceled() && asked.add(request) && false);
        return asked;
    }

    @Test
    public void theReplyFillsTheListsAndTheAds() throws Exception {
        Seleccion seleccion = open();
        assertEquals(List.of("Jugadores Clásicos", "Ana Ferrer", "Bruno Salas",
                "Jugadores Modernos", "Carla Méndez", "Diego Ibarra"), texts(seleccion.CapaListaJugadores));
        assertEquals(List.of("Temas de estrategia", "Enroques en ambos flancos", "La coronación del peón"),
                texts(seleccion.CapaEstrategia));
        assertEquals(List.of("Torneo de primavera: inscripciones abiertas", "Clases de táctica los sábados"),
                texts(seleccion.LLVAnuncios));
    }

    @Test
    public void eachButtonTogglesItsListAndHidesTheOther() throws Exception {
        Seleccion seleccion = open();
        seleccion.BtnJugadores.performClick();
        assertEquals(View.VISIBLE, seleccion.ScrollListaJugadores.getVisibility());
        seleccion.BtnEstrategia.performClick();
        assertEquals(View.VISIBLE, seleccion.ScrollListaEstrategia.getVisibility());
        assertEquals(View.GONE, seleccion.ScrollListaJugadores.getVisibility());
        seleccion.BtnEstrategia.performClick();
        assertEquals(View.GONE, seleccion.ScrollListaEstrategia.getVisibility());
    }

    @Test
    public void tappingANameOpensTheBoardWithItsLink() throws Exception {
        Seleccion seleccion = open();
        // When every child is a TextView, child 5 is Diego Ibarra in the list checked above. The
        // tap should start Tablero_Analisis with the extra TEMA set to diego-ibarra.
        seleccion.CapaListaJugadores.getChildAt(5).performClick();
        Intent started = shadowOf(seleccion).getNextStartedActivity();
        assertEquals(Tablero_Analisis.class.getName(), started.getComponent().getClassName());
        assertEquals("diego-ibarra", started.getStringExtra(Seleccion.TEMA));
    }
}
