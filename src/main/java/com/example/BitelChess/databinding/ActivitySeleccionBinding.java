/*
 * Gives typed access to the views of the activity_seleccion layout. inflate builds that layout and
 * passes its root to bind, which looks up each required child by id and hands the results to the
 * private constructor. Callers get either a binding with every field set or an exception. The root
 * ConstraintLayout is kept twice: privately for getRoot and publicly as PantallaSeleccion.
 */
package com.example.BitelChess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.BitelChess.R;

/**
 * Instances exist only through bind or one of the inflate overloads, since the constructor is
 * private. Every field is final, so a binding keeps pointing at the same views for its whole life.
 */
public final class ActivitySeleccionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView AvisoEntrada;

  @NonNull
  public final Button BtnEstrategia;

  @NonNull
  public final Button BtnJugadores;

  @NonNull
  public final LinearLayout CapaEstrategia;

  @NonNull
  public final LinearLayout CapaListaJugadores;

  @NonNull
  public final ImageView FondoLogo;

  @NonNull
  public final LinearLayout LLVAnuncios;

  @NonNull
  public final ConstraintLayout PantallaEntrada;

  /**
   * Not looked up by id: bind assigns it the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout PantallaSeleccion;

  @NonNull
  public final ScrollView ScrollAnuncio;

  @NonNull
  public final ScrollView ScrollListaEstrategia;

  @NonNull
  public final ScrollView ScrollListaJugadores;

  private ActivitySeleccionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView AvisoEntrada, @NonNull Button BtnEstrategia, @NonNull Button BtnJugadores,
      @NonNull LinearLayout CapaEstrategia, @NonNull LinearLayout CapaListaJugadores,
      @NonNull ImageView FondoLogo, @NonNull LinearLayout LLVAnuncios,
      @NonNull ConstraintLayout PantallaEntrada, @NonNull ConstraintLayout PantallaSeleccion,
      @NonNull ScrollView ScrollAnuncio, @NonNull ScrollView ScrollListaEstrategia,
      @NonNull ScrollView ScrollListaJugadores) {
    this.rootView = rootView;
    this.AvisoEntrada = AvisoEntrada;
    this.BtnEstrategia = BtnEstrategia;
    this.BtnJugadores = BtnJugadores;
    this.CapaEstrategia = CapaEstrategia;
    this.CapaListaJugadores = CapaListaJugadores;
    this.FondoLogo = FondoLogo;
    this.LLVAnuncios = LLVAnuncios;
    this.PantallaEntrada = PantallaEntrada;
    this.PantallaSeleccion = PantallaSeleccion;
    this.ScrollAnuncio = ScrollAnuncio;
    this.ScrollListaEstrategia = ScrollListaEstrategia;
    this.ScrollListaJugadores = ScrollListaJugadores;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until the
   * caller attaches it, for example by passing getRoot() to setContentView.
   */
  @NonNull
  public static ActivitySeleccionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the view afterwards, so the inflater returns the
   * layout's own root rather than the parent, and bind needs that root. parent must be non-null
   * whenever attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ActivitySeleccionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_seleccion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view with the right id but another class makes the typed assignment fail with
   * ClassCastException, not with the exception thrown below. The same holds for the root cast,
   * which requires rootView to be a ConstraintLayout.
   */
  @NonNull
  public static ActivitySeleccionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.AvisoEntrada;
      TextView AvisoEntrada = ViewBindings.findChildViewById(rootView, id);
      if (AvisoEntrada == null) {
        break missingId;
      }

      id = R.id.BtnEstrategia;
      Button BtnEstrategia = ViewBindings.findChildViewById(rootView, id);
      if (BtnEstrategia == null) {
        break missingId;
      }

      id = R.id.BtnJugadores;
      Button BtnJugadores = ViewBindings.findChildViewById(rootView, id);
      if (BtnJugadores == null) {
        break missingId;
      }

      id = R.id.CapaEstrategia;
      LinearLayout CapaEstrategia = ViewBindings.findChildViewById(rootView, id);
      if (CapaEstrategia == null) {
        break missingId;
      }

      id = R.id.CapaListaJugadores;
      LinearLayout CapaListaJugadores = ViewBindings.findChildViewById(rootView, id);
      if (CapaListaJugadores == null) {
        break missingId;
      }

      id = R.id.FondoLogo;
      ImageView FondoLogo = ViewBindings.findChildViewById(rootView, id);
      if (FondoLogo == null) {
        break missingId;
      }

      id = R.id.LLVAnuncios;
      LinearLayout LLVAnuncios = ViewBindings.findChildViewById(rootView, id);
      if (LLVAnuncios == null) {
        break missingId;
      }

      id = R.id.PantallaEntrada;
      ConstraintLayout PantallaEntrada = ViewBindings.findChildViewById(rootView, id);
      if (PantallaEntrada == null) {
        break missingId;
      }

      ConstraintLayout PantallaSeleccion = (ConstraintLayout) rootView;

      id = R.id.ScrollAnuncio;
      ScrollView ScrollAnuncio = ViewBindings.findChildViewById(rootView, id);
      if (ScrollAnuncio == null) {
        break missingId;
      }

      id = R.id.ScrollListaEstrategia;
      ScrollView ScrollListaEstrategia = ViewBindings.findChildViewById(rootView, id);
      if (ScrollListaEstrategia == null) {
        break missingId;
      }

      id = R.id.ScrollListaJugadores;
      ScrollView ScrollListaJugadores = ViewBindings.findChildViewById(rootView, id);
      if (ScrollListaJugadores == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so id is not read on this path.
      return new ActivitySeleccionBinding((ConstraintLayout) rootView, AvisoEntrada, BtnEstrategia,
          BtnJugadores, CapaEstrategia, CapaListaJugadores, FondoLogo, LLVAnuncios,
          PantallaEntrada, PantallaSeleccion, ScrollAnuncio, ScrollListaEstrategia,
          ScrollListaJugadores);
    }
    // getResourceName turns the id of the failed lookup into its package:type/entry form. For
    // example, if FondoLogo is the first absent view, the result ends in :id/FondoLogo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
