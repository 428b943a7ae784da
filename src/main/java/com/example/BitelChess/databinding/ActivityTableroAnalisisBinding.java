/*
 * Gives typed access to the views of the activity_tablero_analisis layout, whose root is a
 * CoordinatorLayout. inflate builds the layout and passes the root to bind. bind looks up every
 * other required view by id in a fixed order, and the private constructor stores the results in
 * public final fields. The root is stored twice, privately for getRoot and publicly as
 * PantallaTablero. Callers get either a fully filled binding or an exception naming the first id
 * the layout lacks, so no field is ever left null.
 */
package com.example.BitelChess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.BitelChess.R;

/**
 * The constructor is private, so a binding can only come from bind or inflate. Fields are final
 * and assigned once, so reading state through them, such as a switch's checked state or a seek
 * bar's progress, always reads the live widget inside this one inflated tree.
 */
public final class ActivityTableroAnalisisBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the view to pass to setContentView or to add to a container, not
   * any of the nested layouts below it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout BtnAvanzar;

  @NonNull
  public final LinearLayout BtnIndice;

  @NonNull
  public final TextView BtnListo;

  @NonNull
  public final LinearLayout BtnRetroceder;

  @NonNull
  public final LinearLayout BtnVolver;

  @NonNull
  public final CoordinatorLayout CajaComentarios;

  @NonNull
  public final ScrollView CajaComentariosScroll;

  @NonNull
  public final ConstraintLayout CajaConfiguracion;

  @NonNull
  public final ConstraintLayout CajaIndicePartidas;

  @NonNull
  public final CoordinatorLayout Cajabotones;

  @NonNull
  public final LinearLayout CapaIndice;

  @NonNull
  public final ImageView FlechaAvanzarJugada;

  @NonNull
  public final ImageView FlechaRetroJugada;

  @NonNull
  public final ImageView FlechaVolver;

  @NonNull
  public final ImageView ImgConfig;

  @NonNull
  public final ImageView ImgIndice;

  @NonNull
  public final LinearLayout LL1;

  @NonNull
  public final ConstraintLayout PantallaPresentacion;

  /**
   * The root itself, cast in bind rather than looked up, so PantallaTablero and getRoot() are the
   * same object for every binding.
   */
  @NonNull
  public final CoordinatorLayout PantallaTablero;

  /**
   * Declared as the platform android.widget.Switch. The layout view with this id must be that
   * class or a subclass, or the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Switch SwitchSonido;

  @NonNull
  public final Switch SwitchTema;

  @NonNull
  public final CoordinatorLayout Tablero;

  @NonNull
  public final LinearLayout btnConfiguracion;

  @NonNull
  public final SeekBar seekBarAnimacion;

  @NonNull
  public final SeekBar seekBarBoardSize;

  @NonNull
  public final SeekBar seekBarFontSize;

  @NonNull
  public final TextView tvAnima;

  @NonNull
  public final TextView tvAvisoTablero;

  @NonNull
  public final TextView tvClaro;

  @NonNull
  public final TextView tvOscuro;

  @NonNull
  public final TextView tvSonido;

  @NonNull
  public final TextView tvTamLetra;

  @NonNull
  public final TextView tvTamaTabl;

  @NonNull
  public final TextView tvTema;

  /**
   * Arguments arrive in the order the fields are declared, which is also the order bind looks them
   * up. PantallaTablero is passed separately from rootView, although bind supplies the same object
   * for both.
   */
  private ActivityTableroAnalisisBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout BtnAvanzar, @NonNull LinearLayout BtnIndice, @NonNull TextView BtnListo,
      @NonNull LinearLayout BtnRetroceder, @NonNull LinearLayout BtnVolver,
      @NonNull CoordinatorLayout CajaComentarios, @NonNull ScrollView CajaComentariosScroll,
      @NonNull ConstraintLayout CajaConfiguracion, @NonNull ConstraintLayout CajaIndicePartidas,
      @NonNull CoordinatorLayout Cajabotones, @NonNull LinearLayout CapaIndice,
      @NonNull ImageView FlechaAvanzarJugada, @NonNull ImageView FlechaRetroJugada,
      @NonNull ImageView FlechaVolver, @NonNull ImageView ImgConfig, @NonNull ImageView ImgIndice,
      @NonNull LinearLayout LL1, @NonNull ConstraintLayout PantallaPresentacion,
      @NonNull CoordinatorLayout PantallaTablero, @NonNull Switch SwitchSonido,
      @NonNull Switch SwitchTema, @NonNull CoordinatorLayout Tablero,
      @NonNull LinearLayout btnConfiguracion, @NonNull SeekBar seekBarAnimacion,
      @NonNull SeekBar seekBarBoardSize, @NonNull SeekBar seekBarFontSize,
      @NonNull TextView tvAnima, @NonNull TextView tvAvisoTablero, @NonNull TextView tvClaro,
      @NonNull TextView tvOscuro, @NonNull TextView tvSonido, @NonNull TextView tvTamLetra,
      @NonNull TextView tvTamaTabl, @NonNull TextView tvTema) {
    this.rootView = rootView;
    this.BtnAvanzar = BtnAvanzar;
    this.BtnIndice = BtnIndice;
    this.BtnListo = BtnListo;
    this.BtnRetroceder = BtnRetroceder;
    this.BtnVolver = BtnVolver;
    this.CajaComentarios = CajaComentarios;
    this.CajaComentariosScroll = CajaComentariosScroll;
    this.CajaConfiguracion = CajaConfiguracion;
    this.CajaIndicePartidas = CajaIndicePartidas;
    this.Cajabotones = Cajabotones;
    this.CapaIndice = CapaIndice;
    this.FlechaAvanzarJugada = FlechaAvanzarJugada;
    this.FlechaRetroJugada = FlechaRetroJugada;
    this.FlechaVolver = FlechaVolver;
    this.ImgConfig = ImgConfig;
    this.ImgIndice = ImgIndice;
    this.LL1 = LL1;
    this.PantallaPresentacion = PantallaPresentacion;
    this.PantallaTablero = PantallaTablero;
    this.SwitchSonido = SwitchSonido;
    this.SwitchTema = SwitchTema;
    this.Tablero = Tablero;
    this.btnConfiguracion = btnConfiguracion;
    this.seekBarAnimacion = seekBarAnimacion;
    this.seekBarBoardSize = seekBarBoardSize;
    this.seekBarFontSize = seekBarFontSize;
    this.tvAnima = tvAnima;
    this.tvAvisoTablero = tvAvisoTablero;
    this.tvClaro = tvClaro;
    this.tvOscuro = tvOscuro;
    this.tvSonido = tvSonido;
    this.tvTamLetra = tvTamLetra;
    this.tvTamaTabl = tvTamaTabl;
    this.tvTema = tvTema;
  }

  /**
   * Returns the narrower CoordinatorLayout type instead of View, so callers can use
   * CoordinatorLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against a container.
   * This suits passing getRoot() to setContentView.
   */
  @NonNull
  public static ActivityTableroAnalisisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false keeps the layout's own root as the return value, which bind
   * needs; attaching through inflate would return parent instead. parent is still passed so the
   * root's layout parameters come from it. When attachToParent is true, parent must not be null,
   * since addView is called on it directly.
   */
  @NonNull
  public static ActivityTableroAnalisisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tablero_analisis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, where uppercase ids come before lowercase ones, so when several
   * views are absent the message names the earliest. For example, with both CajaConfiguracion and
   * tvTema missing, it reports CajaConfiguracion. The cast of rootView requires a
   * CoordinatorLayout and throws ClassCastException otherwise, but only after every lookup before
   * it has succeeded.
   */
  @NonNull
  public static ActivityTableroAnalisisBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      // findChildViewById searches the views under rootView, and the result is cast to the
      // declared type at assignment. A view with a matching id but a different class therefore
      // fails here with ClassCastException rather than with the missing-id exception.
      id = R.id.BtnAvanzar;
      LinearLayout BtnAvanzar = ViewBindings.findChildViewById(rootView, id);
      if (BtnAvanzar == null) {
        break missingId;
      }

      id = R.id.BtnIndice;
      LinearLayout BtnIndice = ViewBindings.findChildViewById(rootView, id);
      if (BtnIndice == null) {
        break missingId;
      }

      id = R.id.BtnListo;
      TextView BtnListo = ViewBindings.findChildViewById(rootView, id);
      if (BtnListo == null) {
        break missingId;
      }

      id = R.id.BtnRetroceder;
      LinearLayout BtnRetroceder = ViewBindings.findChildViewById(rootView, id);
      if (BtnRetroceder == null) {
        break missingId;
      }

      id = R.id.BtnVolver;
      LinearLayout BtnVolver = ViewBindings.findChildViewById(rootView, id);
      if (BtnVolver == null) {
        break missingId;
      }

      id = R.id.CajaComentarios;
      CoordinatorLayout CajaComentarios = ViewBindings.findChildViewById(rootView, id);
      if (CajaComentarios == null) {
        break missingId;
      }

      id = R.id.CajaComentariosScroll;
      ScrollView CajaComentariosScroll = ViewBindings.findChildViewById(rootView, id);
      if (CajaComentariosScroll == null) {
        break missingId;
      }

      id = R.id.CajaConfiguracion;
      ConstraintLayout CajaConfiguracion = ViewBindings.findChildViewById(rootView, id);
      if (CajaConfiguracion == null) {
        break missingId;
      }

      id = R.id.CajaIndicePartidas;
      ConstraintLayout CajaIndicePartidas = ViewBindings.findChildViewById(rootView, id);
      if (CajaIndicePartidas == null) {
        break missingId;
      }

      id = R.id.Cajabotones;
      CoordinatorLayout Cajabotones = ViewBindings.findChildViewById(rootView, id);
      if (Cajabotones == null) {
        break missingId;
      }

      id = R.id.CapaIndice;
      LinearLayout CapaIndice = ViewBindings.findChildViewById(rootView, id);
      if (CapaIndice == null) {
        break missingId;
      }

      id = R.id.FlechaAvanzarJugada;
      ImageView FlechaAvanzarJugada = ViewBindings.findChildViewById(rootView, id);
      if (FlechaAvanzarJugada == null) {
        break missingId;
      }

      id = R.id.FlechaRetroJugada;
      ImageView FlechaRetroJugada = ViewBindings.findChildViewById(rootView, id);
      if (FlechaRetroJugada == null) {
        break missingId;
      }

      id = R.id.FlechaVolver;
      ImageView FlechaVolver = ViewBindings.findChildViewById(rootView, id);
      if (FlechaVolver == null) {
        break missingId;
      }

      id = R.id.ImgConfig;
      ImageView ImgConfig = ViewBindings.findChildViewById(rootView, id);
      if (ImgConfig == null) {
        break missingId;
      }

      id = R.id.ImgIndice;
      ImageView ImgIndice = ViewBindings.findChildViewById(rootView, id);
      if (ImgIndice == null) {
        break missingId;
      }

      id = R.id.LL1;
      LinearLayout LL1 = ViewBindings.findChildViewById(rootView, id);
      if (LL1 == null) {
        break missingId;
      }

      id = R.id.PantallaPresentacion;
      ConstraintLayout PantallaPresentacion = ViewBindings.findChildViewById(rootView, id);
      if (PantallaPresentacion == null) {
        break missingId;
      }

      // Needs no null check, because rootView is the required argument itself. Placing this step
      // among the lookups does not change which missing id is reported.
      CoordinatorLayout PantallaTablero = (CoordinatorLayout) rootView;

      id = R.id.SwitchSonido;
      Switch SwitchSonido = ViewBindings.findChildViewById(rootView, id);
      if (SwitchSonido == null) {
        break missingId;
      }

      id = R.id.SwitchTema;
      Switch SwitchTema = ViewBindings.findChildViewById(rootView, id);
      if (SwitchTema == null) {
        break missingId;
      }

      id = R.id.Tablero;
      CoordinatorLayout Tablero = ViewBindings.findChildViewById(rootView, id);
      if (Tablero == null) {
        break missingId;
      }

      id = R.id.btnConfiguracion;
      LinearLayout btnConfiguracion = ViewBindings.findChildViewById(rootView, id);
      if (btnConfiguracion == null) {
        break missingId;
      }

      id = R.id.seekBarAnimacion;
      SeekBar seekBarAnimacion = ViewBindings.findChildViewById(rootView, id);
      if (seekBarAnimacion == null) {
        break missingId;
      }

      id = R.id.seekBarBoardSize;
      SeekBar seekBarBoardSize = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBoardSize == null) {
        break missingId;
      }

      id = R.id.seekBarFontSize;
      SeekBar seekBarFontSize = ViewBindings.findChildViewById(rootView, id);
      if (seekBarFontSize == null) {
        break missingId;
      }

      id = R.id.tvAnima;
      TextView tvAnima = ViewBindings.findChildViewById(rootView, id);
      if (tvAnima == null) {
        break missingId;
      }

      id = R.id.tvAvisoTablero;
      TextView tvAvisoTablero = ViewBindings.findChildViewById(rootView, id);
      if (tvAvisoTablero == null) {
        break missingId;
      }

      id = R.id.tvClaro;
      TextView tvClaro = ViewBindings.findChildViewById(rootView, id);
      if (tvClaro == null) {
        break missingId;
      }

      id = R.id.tvOscuro;
      TextView tvOscuro = ViewBindings.findChildViewById(rootView, id);
      if (tvOscuro == null) {
        break missingId;
      }

      id = R.id.tvSonido;
      TextView tvSonido = ViewBindings.findChildViewById(rootView, id);
      if (tvSonido == null) {
        break missingId;
      }

      id = R.id.tvTamLetra;
      TextView tvTamLetra = ViewBindings.findChildViewById(rootView, id);
      if (tvTamLetra == null) {
        break missingId;
      }

      id = R.id.tvTamaTabl;
      TextView tvTamaTabl = ViewBindings.findChildViewById(rootView, id);
      if (tvTamaTabl == null) {
        break missingId;
      }

      id = R.id.tvTema;
      TextView tvTema = ViewBindings.findChildViewById(rootView, id);
      if (tvTema == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view; the value left in id is not used on this
      // path.
      return new ActivityTableroAnalisisBinding((CoordinatorLayout) rootView, BtnAvanzar, BtnIndice,
          BtnListo, BtnRetroceder, BtnVolver, CajaComentarios, CajaComentariosScroll,
          CajaConfiguracion, CajaIndicePartidas, Cajabotones, CapaIndice, FlechaAvanzarJugada,
          FlechaRetroJugada, FlechaVolver, ImgConfig, ImgIndice, LL1, PantallaPresentacion,
          PantallaTablero, SwitchSonido, SwitchTema, Tablero, btnConfiguracion, seekBarAnimacion,
          seekBarBoardSize, seekBarFontSize, tvAnima, tvAvisoTablero, tvClaro, tvOscuro, tvSonido,
          tvTamLetra, tvTamaTabl, tvTema);
    }
    // getResourceName gives the failed id in package:type/entry form, so a layout lacking tvTema
    // yields a message ending in :id/tvTema.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding is constructed, so a layout missing a view never yields a partly
    // filled binding. Callers see a NullPointerException, not a layout-specific exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
