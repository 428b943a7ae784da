/*
 * Drives the analysis board activity through its public fields and views. board() opens it on a
 * topic link, game() taps an index entry and waits out the loading screen, and the helpers read
 * squares, move texts and seek bars. Squares are found by view ids equal to their number, and
 * their first child is an ImageView whose id names the piece. Move texts carry ids such as 3001
 * and 3018, and the current one is drawn in ColorJugadaActual. positions() skips the views and
 * feeds move tokens straight into the position calculation.
 */
package com.example.BitelChess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.internal.FlowLayout;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Jobs 5 to 11: the analysis board, its index, a game, its steps, sounds and settings. */
@RunWith(RobolectricTestRunner.class)
public class TableroAnalisisTest {
    private static final int EMPTY = 999;

    /** Opens the board on a link, as a tap in Seleccion does, and lets its index arrive. */
    static Tablero_Analisis board(String link) throws Exception {
        // Host.ready() starts the server and registers the sounds before the activity exists. The
        // intent carries the link under TEMA, like the one Seleccion starts.
        Intent intent = new Intent(Host.ready(), Tablero_Analisis.class).putExtra(Seleccion.TEMA, link);
        return indexed((Tablero_Analisis) Host.build(intent).setup().get());
    }

    private static Tablero_Analisis indexed(Tablero_Analisis tablero) throws Exception {
        assertTrue(Host.idleUntil(() -> tablero.PantallaPresentacion.getVisibility() == View.GONE));
        return tablero;
    }

    /** Taps an entry of the index (0 is the first game) and lets the game arrive. */
    static Tablero_Analisis game(Tablero_Analisis tablero, int entry) throws Exception {
        // Index children 0 and 1 come before the games, so entry 0 is child 2. The tap should
        // bring the loading screen back, and indexed() then waits until it hides again.
        index(tablero).getChildAt(2 + entry).performClick();
        assertEquals(View.VISIBLE, tablero.PantallaPresentacion.getVisibility());
        return indexed(tablero);
    }

    private static LinearLayout index(Tablero_Analisis tablero) {
        return tablero.findViewById(R.id.CapaIndice);
    }

    /** The piece image on a square (0 is a8, 63 is h1). */
    private static ImageView piece(Tablero_Analisis tablero, int square) {
        // Squares are counted by rows from a8, so e2 is 6 * 8 + 4 = 52 and d1 is 7 * 8 + 3 = 59.
        return (ImageView) ((ViewGroup) tablero.findViewById(square)).getChildAt(0);
    }

    /** The piece id shown on a square, or 999 for none. */
    private static int shown(Tablero_Analisis tablero, int square) {
        return piece(tablero, square).getId();
    }

    private static int drawable(Tablero_Analisis tablero, int square) {
        ImageView piece = piece(tablero, square);
        // Returns 0 for an empty image; otherwise it returns the resource id Robolectric recorded
        // when the drawable was made, which can be compared with R.drawable values.
        return piece.getDrawable() == null ? 0 : shadowOf(piece.getDrawable()).getCreatedFromResId();
    }

    private static int colour(Tablero_Analisis tablero, int moveId) {
        return ((TextView) tablero.findViewById(moveId)).getCurrentTextColor();
    }

    private static void slide(SeekBar bar, int progress) {
        // Setting progress from code reaches only onProgressChanged, so the listener's
        // onStopTrackingTouch is called directly to finish the change as a drag would.
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    @Test
    public void aTappedNameLoadsItsIndexWithoutTheIndexAndBiographyEntries() throws Exception {
        Seleccion seleccion = SeleccionTest.open();
        // Child 1 of the strategy list is the first topic, Enroques en ambos flancos, and the tap
        // should start the board on its link.
        seleccion.CapaEstrategia.getChildAt(1).performClick();
        Tablero_Analisis tablero = (Tablero_Analisis) Host.build(shadowOf(seleccion).getNextStartedActivity())
                .setup().get();
        indexed(tablero);
        assertEquals(View.VISIBLE, tablero.CajaIndicePartidas.getVisibility());
        assertEquals(List.of("Enroques en ambos flancos", "Partida 1: Italiana con enroques cortos",
                "Partida 2: Enroques largos y captura al paso"), SeleccionTest.texts(index(tablero)));
    }

    @Test
    public void aTappedEntryShowsTheGameAtTheStart() throws Exception {
        Tablero_Analisis tablero = game(board("enroques"), 1);
        assertEquals(View.GONE, tablero.CajaIndicePartidas.getVisibility());
        assertEquals(64, tablero.Tablero.getChildCount());
        // Entry 1 is the second game. At its start a8 (0), e8 (4), e2 (52) and d1 (59) hold the
        // expected drawables, and e4 (36) is empty.
        assertEquals(R.drawable.tn, drawable(tablero, 0));
        assertEquals(R.drawable.rn, drawable(tablero, 4));
        assertEquals(R.drawable.pb, drawable(tablero, 52));
        assertEquals(R.drawable.db, drawable(tablero, 59));
        assertEquals(0, drawable(tablero, 36));
        LinearLayout comments = tablero.findViewById(R.id.LL1);
        // LL1 holds the players, the place, the game's comment and then a FlowLayout of ten move
        // texts ending in O-O-O; 18 moves are tappable in all. Back stays INVISIBLE at move 0.
        assertEquals("Blancas: Bruno Salas — Negras: Marta Gil", ((TextView) comments.getChildAt(0)).getText());
        assertEquals("(Sevilla, 1902)", ((TextView) comments.getChildAt(1)).getText());
        assertEquals("Los dos bandos enrocan largo.", ((TextView) comments.getChildAt(2)).getText());
        FlowLayout line = (FlowLayout) comments.getChildAt(3);
        assertEquals(10, line.getChildCount());
        assertEquals(" O-O-O", ((TextView) line.getChildAt(9)).getText());
        assertEquals(18, tablero.List_JugadaPedidaPorClickId.size());
        assertEquals(View.INVISIBLE, tablero.BtnRetroceder.getVisibility());
        assertEquals(View.VISIBLE, tablero.BtnAvanzar.getVisibility());
    }

    @Test
    public void theButtonsStepThroughCastlingAndEnPassant() throws Exception {
        Tablero_Analisis tablero = game(board("enroques"), 1);
        for (int i = 0; i < 9; i++) {
            tablero.BtnAvanzar.performClick();
        }
        // After nine steps c1 (58) and d1 (59) hold the ids 2050 and 2000 while a1 and e1 are
        // empty. The tenth step fills c8 and d8 with 1050 and 1000.
        assertEquals(2050, shown(tablero, 58));
        assertEquals(2000, shown(tablero, 59));
        assertEquals(EMPTY, shown(tablero, 56));
        assertEquals(EMPTY, shown(tablero, 60));
        tablero.BtnAvanzar.performClick();
        assertEquals(1050, shown(tablero, 2));
        assertEquals(1000, shown(tablero, 3));
        for (int i = 0; i < 5; i++) {
            tablero.BtnAvanzar.performClick();
        }
        // Five more steps reach move 15: 2043 stands on e6 (20), while d5 (27) and e5 (28) are
        // both empty. Move 15's text is highlighted and move 14's is not.
        assertEquals(2043, shown(tablero, 20));
        assertEquals(EMPTY, shown(tablero, 27));
        assertEquals(EMPTY, shown(tablero, 28));
        assertEquals(Color.parseColor(tablero.ColorJugadaActual), colour(tablero, 3015));
        assertEquals(Color.parseColor(tablero.ColorJugadas), colour(tablero, 3014));
        tablero.BtnRetroceder.performClick();
        // One step back puts 1044 on e5 and moves the highlight to move 14. Four steps from 14
        // reach the last move, 18, where forward hides and back shows.
        assertEquals(1044, shown(tablero, 28));
        assertEquals(Color.parseColor(tablero.ColorJugadaActual), colour(tablero, 3014));
        for (int i = 0; i < 4; i++) {
            tablero.BtnAvanzar.performClick();
        }
        assertEquals(View.INVISIBLE, tablero.BtnAvanzar.getVisibility());
        assertEquals(View.VISIBLE, tablero.BtnRetroceder.getVisibility());
    }

    @Test
    public void withAnAnimationTimeThePieceSlidesBeforeTheStep() throws Exception {
        Tablero_Analisis tablero = game(board("enroques"), 1);
        slide(tablero.seekBarAnimacion, 3);
        tablero.BtnAvanzar.performClick();
        // With the animation bar at 3, a tap adds a 65th child to the board, the sliding piece
        // with id 2043, and ContJugada stays 0 until the slide ends.
        View sliding = tablero.Tablero.getChildAt(64);
        assertEquals(2043, sliding.getId());
        assertEquals(0, tablero.ContJugada);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        // After 700 ms the step has landed: the count is 1, the extra child is gone and 2043 sits
        // on d4 (35).
        assertEquals(1, tablero.ContJugada);
        assertEquals(64, tablero.Tablero.getChildCount());
        assertEquals(2043, shown(tablero, 35));
        tablero.BtnAvanzar.performClick();
        // A back tap right after a forward tap must still leave the count at 0, with no extra
        // child, once both have had time to run.
        tablero.BtnRetroceder.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(0, tablero.ContJugada);
        assertEquals(64, tablero.Tablero.getChildCount());
    }

    @Test
    public void theAnimatedPieceIsTheOneOfTheSideToMove() throws Exception {
        Tablero_Analisis tablero = game(board("enroques"), 1);
        slide(tablero.seekBarAnimacion, 1);
        // Tapping move 8 jumps there, so the next step is the ninth move, a castle, and the
        // sliding view is 2050. At bar setting 1, 200 ms is enough for it to land before the next
        // step slides 1050.
        tablero.findViewById(3008).performClick();
        tablero.BtnAvanzar.performClick();
        assertEquals(2050, tablero.Tablero.getChildAt(64).getId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        tablero.BtnAvanzar.performClick();
        assertEquals(1050, tablero.Tablero.getChildAt(64).getId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Jumping to move 14 and stepping slides 2043, and once it lands the count is 15.
        tablero.findViewById(3014).performClick();
        tablero.BtnAvanzar.performClick();
        assertEquals(2043, tablero.Tablero.getChildAt(64).getId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(15, tablero.ContJugada);
    }

    @Test
    public void aTappedMoveShowsTheBoardAfterIt() throws Exception {
        Tablero_Analisis tablero = game(board("enroques"), 1);
        // A tapped move sets the whole position at once, here move 12 with 1043 on e4 and d5
        // emptied, and highlights that move.
        tablero.findViewById(3012).performClick();
        assertEquals(1043, shown(tablero, 36));
        assertEquals(EMPTY, shown(tablero, 27));
        assertEquals(Color.parseColor(tablero.ColorJugadaActual), colour(tablero, 3012));
    }

    @Test
    public void stepsAndJumpsStayWithinTheGameAndMoveTheHighlight() throws Exception {
        Tablero_Analisis tablero = game(board("enroques"), 1);
        tablero.BtnRetroceder.performClick();
        assertEquals(0, tablero.ContJugada);
        tablero.findViewById(3018).performClick();
        tablero.BtnAvanzar.performClick();
        assertEquals(18, tablero.ContJugada);
        assertEquals(Color.parseColor(tablero.ColorJugadaActual), colour(tablero, 3018));
        tablero.findViewById(3003).performClick();
        assertEquals(Color.parseColor(tablero.ColorJugadas), colour(tablero, 3018));
        // From move 3, a step of -5 stops at 0 instead of going negative. At 0 no move text keeps
        // the highlight, which the loop over every tappable id checks.
        tablero.AvanzarRetrocederJugada(-5);
        assertEquals(0, tablero.ContJugada);
        assertEquals(Color.parseColor(tablero.ColorJugadas), colour(tablero, 3003));
        for (int id : tablero.List_JugadaPedidaPorClickId) {
            assertEquals(Color.parseColor(tablero.ColorJugadas), colour(tablero, id));
        }
    }

    @Test
    public void aStepPlaysTheCaptureOrMoveSoundOnlyWithSoundOn() throws Exception {
        Tablero_Analisis tablero = game(board("enroques"), 1);
        // Sound is off at first, so the first step leaves jugada_buena PREPARED. After the switch
        // the next step starts it, while jugada_comer only starts on the jump to move 12.
        tablero.BtnAvanzar.performClick();
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(tablero.jugada_buena).getState());
        tablero.SwitchSonido.performClick();
        tablero.BtnAvanzar.performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(tablero.jugada_buena).getState());
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(tablero.jugada_comer).getState());
        tablero.findViewById(3012).performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(tablero.jugada_comer).getState());
    }

    @Test
    public void settingsApplyAndAreRestoredAtTheNextStart() throws Exception {
        Tablero_Analisis tablero = game(board("coronacion"), 0);
        tablero.BtnConfiguracion.performClick();
        assertEquals(View.VISIBLE, tablero.CajaConfiguracion.getVisibility());
        // Animation 2, font size 6 and board size 0 are set by slides, both switches are flipped,
        // and Listo closes the box.
        slide(tablero.seekBarAnimacion, 2);
        slide(tablero.seekBarFontSize, 6);
        slide(tablero.seekBarBoardSize, 0);
        tablero.SwitchSonido.performClick();
        tablero.SwitchTema.performClick();
        tablero.BtnListo.performClick();
        assertEquals(View.GONE, tablero.CajaConfiguracion.getVisibility());
        LinearLayout comments = tablero.findViewById(R.id.LL1);
        // At font setting 6 comment text is 22 * 1.2 = 26.4 px, while move text stays at 22 px.
        assertEquals(22 * 1.2f, ((TextView) comments.getChildAt(0)).getTextSize(), 0.01);
        assertEquals(22f, ((TextView) tablero.findViewById(3001)).getTextSize(), 0.01);
        // Board size 0 makes a square one twentieth of the screen width and a piece image 0.8 of
        // that, truncated: on a 480 px width that is 24 and 19.
        int square = tablero.AnchoPantalla / 20;
        assertEquals(square, tablero.findViewById(9).getLayoutParams().width);
        assertEquals((int) (square * 0.8), tablero.findViewById(2041).getLayoutParams().height);
        int dark = Color.parseColor("#273342");
        assertEquals(dark, ((ColorDrawable) tablero.Pantalla.getBackground()).getColor());
        assertEquals(Color.parseColor("#9cacb7"), ((TextView) index(tablero).getChildAt(1)).getCurrentTextColor());
        assertEquals(Color.parseColor("#9cacb7"), colour(tablero, 3001));

        // A fresh activity on the same link must read the saved settings back: bar 2 gives
        // TiempoAnimacion 300, and the sizes, both switches and the dark background return.
        Tablero_Analisis again = game(board("coronacion"), 0);
        assertEquals(300, again.TiempoAnimacion);
        assertEquals(2, again.seekBarAnimacion.getProgress());
        assertEquals(6, again.seekBarFontSize.getProgress());
        assertEquals(22f, ((TextView) again.findViewById(3001)).getTextSize(), 0.01);
        assertEquals(0, again.seekBarBoardSize.getProgress());
        assertEquals(square, again.findViewById(9).getLayoutParams().width);
        assertTrue(again.SwitchSonido.isChecked());
        assertTrue(again.SwitchTema.isChecked());
        assertEquals(dark, ((ColorDrawable) again.Pantalla.getBackground()).getColor());
    }

    @Test
    public void aBoardSizeSetBeforeAGameIsChosenSizesTheGame() throws Exception {
        Tablero_Analisis tablero = board("enroques");
        tablero.BtnConfiguracion.performClick();
        // A board size set while only the index is showing must still size the game loaded after
        // it.
        slide(tablero.seekBarBoardSize, 0);
        game(tablero, 0);
        assertEquals(tablero.AnchoPantalla / 20, tablero.findViewById(9).getLayoutParams().width);
    }

    @Test
    public void theIndexButtonTogglesTheIndexAndBothBackButtonsReturnToSeleccion() throws Exception {
        Tablero_Analisis tablero = game(board("enroques"), 0);
        tablero.BtnConfiguracion.performClick();
        tablero.BtnIndice.performClick();
        assertEquals(View.VISIBLE, tablero.CajaIndicePartidas.getVisibility());
        assertEquals(View.GONE, tablero.CajaConfiguracion.getVisibility());
        tablero.BtnIndice.performClick();
        assertEquals(View.GONE, tablero.CajaIndicePartidas.getVisibility());

        tablero.SwitchTema.performClick();
        // After the theme switch, BtnVolver starts a Seleccion that is built with the dark
        // background; index child 0 also starts Seleccion.
        tablero.BtnVolver.performClick();
        Seleccion seleccion = (Seleccion) Host.build(shadowOf(tablero).getNextStartedActivity()).setup().get();
        assertEquals(Color.parseColor("#273342"),
                ((ColorDrawable) seleccion.PantallaSeleccion.getBackground()).getColor());
        index(tablero).getChildAt(0).performClick();
        assertEquals(Seleccion.class.getName(), shadowOf(tablero).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void positionsFollowCastlingEnPassantAndPromotionOfBothColours() throws Exception {
        Tablero_Analisis tablero = board("enroques");
        // Each pair of tokens is one move, and after[k] is the position after move k. So after[1]
        // shows the castle on rank 1 (squares 56 to 63) and after[2] the one on rank 8.
        int[][] after = positions(tablero, "ECB", "g1", "ECN", "g8");
        assertArrayAt(after[1], 60, EMPTY, 61, 2001, 62, 2050, 63, EMPTY);
        assertArrayAt(after[2], 4, EMPTY, 5, 1001, 6, 1050, 7, EMPTY);
        after = positions(tablero, "ELB", "c1", "ELN", "c8");
        assertArrayAt(after[1], 56, EMPTY, 58, 2050, 59, 2000, 60, EMPTY);
        assertArrayAt(after[2], 0, EMPTY, 2, 1050, 3, 1000, 4, EMPTY);
        // Five moves end in the token d6ap: the pawn lands on d6 (19) and both d5 and e5 empty.
        // The next line does the same for the other colour on d3 (43).
        after = positions(tablero, "e2", "e4", "a7", "a6", "e4", "e5", "d7", "d5", "e5", "d6ap");
        assertArrayAt(after[5], 19, 2044, 27, EMPTY, 28, EMPTY);
        after = positions(tablero, "a2", "a3", "e7", "e5", "a3", "a4", "e5", "e4", "d2", "d4", "e4", "d3ap");
        assertArrayAt(after[6], 43, 1044, 35, EMPTY, 36, EMPTY);
        // Promotion tokens carry a letter after the target: a8D puts 2031 on a8 and clears b7 (9),
        // and h1c puts 1012 on h1 and clears g2 (54).
        after = positions(tablero, "b7", "a8D", "g2", "h1c");
        assertArrayAt(after[1], 0, 2031, 9, EMPTY);
        assertArrayAt(after[2], 63, 1012, 54, EMPTY);
    }

    private static int[][] positions(Tablero_Analisis tablero, String... partida) {
        // Loads the tokens, rebuilds the start position from FENini and puts a copy of Posini, not
        // the array itself, into Posicion[0] before the later rows are computed.
        tablero.Partida = partida;
        tablero.ConvertirFen(tablero.FENini);
        tablero.Posicion[0] = tablero.Posini.clone();
        tablero.CalcularPosiciones();
        return tablero.Posicion;
    }

    private static void assertArrayAt(int[] position, int... squaresAndPieces) {
        for (int i = 0; i < squaresAndPieces.length; i += 2) {
            assertEquals("square " + squaresAndPieces[i], squaresAndPieces[i + 1], position[squaresAndPieces[i]]);
        }
    }
}
