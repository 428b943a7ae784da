/*
 * Checks the generated view bindings under Robolectric. Each binding inflates its layout, its root
 * field is the root view, and each named field is the same object that findViewById returns for
 * that id. Calling bind on a view tree from another layout fails with a message naming a required
 * view it cannot find.
 */
package com.example.BitelChess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.example.BitelChess.databinding.ActivitySeleccionBinding;
import com.example.BitelChess.databinding.ActivityTableroAnalisisBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 12: the binding classes inflate their layouts and hand back the views they name. */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void bothBindingsInflateTheirLayoutsAndHandBackTheirViews() {
        ActivitySeleccionBinding seleccion = ActivitySeleccionBinding.inflate(inflater);
        assertSame(seleccion.getRoot(), seleccion.PantallaSeleccion);
        assertSame(seleccion.getRoot().findViewById(R.id.CapaListaJugadores), seleccion.CapaListaJugadores);
        assertSame(seleccion.getRoot().findViewById(R.id.FondoLogo), seleccion.FondoLogo);

        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // With attachToParent true the root is added to parent, so child 0 of parent must be that
        // same root view.
        ActivityTableroAnalisisBinding tablero = ActivityTableroAnalisisBinding.inflate(inflater, parent, true);
        assertSame(parent.getChildAt(0), tablero.getRoot());
        assertSame(tablero.getRoot(), tablero.PantallaTablero);
        assertSame(tablero.getRoot().findViewById(R.id.LL1), tablero.LL1);
        assertSame(tablero.getRoot().findViewById(R.id.tvAvisoTablero), tablero.tvAvisoTablero);
    }

    @Test
    public void bindNamesTheFirstMissingView() {
        // Binding the board's class to the selection layout's root must fail, and the message
        // names BtnAvanzar as the first id missing from that tree.
        NullPointerException missing = assertThrows(NullPointerException.class,
                () -> ActivityTableroAnalisisBinding.bind(ActivitySeleccionBinding.inflate(inflater).getRoot()));
        assertEquals("Missing required view with ID: com.example.BitelChess:id/BtnAvanzar", missing.getMessage());
    }
}
