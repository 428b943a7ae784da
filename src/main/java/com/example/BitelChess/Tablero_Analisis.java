/*
 * Shows a chess game fetched from a server as a board of 64 squares beside a scrollable column of
 * notation and comments, and lets the user step through the moves with buttons, by tapping a move,
 * or with an animated slide. onCreate restores saved settings and asks for the index. PedirPartida
 * fetches the index or a game; for a game, ConvertirFen, CalcularPosiciones and OrganizarPantalla
 * run in that order to store every position in Posicion and then draw the board and text.
 * Navigation goes through AvanzarRetrocederJugada, which sets the shared move counter ContJugada,
 * moves the highlight in the text and redraws the pieces with PonerPiezasTablero. Squares, pieces
 * and text items are found again by numeric view IDs: 0 to 63 for squares, the piece codes for
 * piece images, 3001 upward for move tokens and 4000 upward for other text.
 */
package com.example.BitelChess;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.internal.FlowLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state lives in fields shared by the click, seek bar and switch listeners, the Volley
 * callbacks and the animation end action, and all of these run on the main thread, so the fields
 * are read and written from one thread.
 */
public class Tablero_Analisis extends Activity {
    CoordinatorLayout Pantalla, Tablero, CajaComentarios, Cajabotones;
    ImageView  ImgIndice,ImgConfig,FlechaRetroJugada,FlechaAvanzarJugada,FlechaVolver;
    ScrollView CajaComentariosScroll;
    ConstraintLayout CajaConfiguracion,CajaIndicePartidas,PantallaPresentacion;
    String TemaUsuario;
    /**
     * Screen size in pixels, the board and box sizes that OrganizarPantalla computes, and the
     * square side. AnchoEscaque and AltoEscaque are set equal whenever a size is restored or
     * saved, so the board is drawn square. ContEscaqueId numbers the square views 0 to 63 as
     * CrearTablero makes them.
     */
    int AnchoPantalla,AltoPantalla,AnchoTablero,AltoTablero,AnchoCajaComentarios,AltoCajaComentarios,AnchoCajabotones,AltoCajabotones,AnchoEscaque,AltoEscaque,ContEscaqueId;
    Switch SwitchSonido,SwitchTema;
    Boolean SwitchTemaStatus,SwitchTemaUsuarioStatus,SonidoUsuario;
    LinearLayout BtnAvanzar,BtnIndice,BtnVolver,BtnRetroceder,BtnConfiguracion;
    SeekBar seekBarAnimacion,seekBarFontSize,seekBarBoardSize;
    TextView BtnListo,tvAnima,tvTamLetra,tvTamaTabl,tvSonido,tvTema,tvClaro,tvOscuro;
    /**
     * Current seek bar steps and the values they map to. TiempoAnimacion is in milliseconds, and 0
     * makes the forward button step without any animation. The defaults (text step 3, size 16;
     * board step 5, a tenth of the screen) match the fallbacks read from preferences in onCreate.
     */
    int TiempoAnimacion=0,ProgressAnimacionUsusario=0,ProgressTXTsize=3,ProgresstableroSize=5;
    float TXTsize=16;
    /**
     * FENini is the standard starting position in FEN. ConvertirFen reads only piece letters and
     * digits, so the slashes between ranks are skipped. The four colour fields hold the active
     * theme's hex strings, copied from the light or dark set below.
     */
    String FENini="rnbqkbnr/pppppppp/8/8/8/8/PPPPPPPP/RNBQKBNR",ColorTxt,ColorJugadas,ColorJugadaActual, FondoTema;
    /**
     * Partida holds squares in pairs (departure, arrival), or a castling code in the departure
     * slot, so move k uses entries 2k-2 and 2k-1 and a game has Partida.length/2 moves.
     * ComentariosPartida holds pairs of a tag and a text, and Indice holds pairs of a label and a
     * request path.
     */
    String[] Partida, ComentariosPartida,Indice;
    String TituloTema = " ",JugadoresPartida = " ",DireccionPartida = " ";
    /**
     * Start position written by ConvertirFen and copied into Posicion[0]. Each entry is a piece
     * code, or 999 for an empty square, and index 0 is a8, 7 is h8 and 63 is h1.
     */
    int Posini[] = new int[64];
    /**
     * Posicion[k] is the board after k moves, with row 0 as the start. With 600 rows, a game can
     * be replayed up to 599 moves.
     */
    int Posicion[][] = new int[600][64];
    /**
     * ContJugada is the move now shown, from 0 to Partida.length/2, and every redraw and highlight
     * reads it. ContMatrix is the next square index ConvertirFen fills.
     */
    int ContJugada=1, ContMatrix=0;
    /**
     * Next free code for each black piece kind, each in its own block of ten, with the king at
     * 1050. ConvertirFen resets them and Coronacion keeps drawing from them, so a promoted piece
     * gets a code not held by the starting pieces. For example, after the start position the next
     * black queen code is 1031.
     */
    int ConttnId=1000,ContcnId=1010,ContanId=1020,ContdnId=1030,ContpnId=1040,ContrnId=1050;
    /**
     * The same counters for white pieces, in the 2000 block, e.g. the next white queen code after
     * the start position is 2031.
     */
    int ContTBId=2000,ContCBId=2010,ContABId=2020,ContDBId=2030,ContPBId=2040,ContRBId=2050;
    MediaPlayer jugada_buena, jugada_comer;
    /**
     * False while an animation runs, so the forward button drops clicks then. The animation's end,
     * or any step through AvanzarRetrocederJugada, sets it back to true.
     */
    Boolean BotonAvanzarStatus=true;
    /**
     * Next view ID for a move token while PonerComentariosPartida builds the text. Tokens get
     * 3001, 3002 and so on, and every ID given out is kept in the list so text size and colour can
     * be changed later.
     */
    int  JugadaPedidaPorClickId=3001;
    ArrayList<Integer> List_JugadaPedidaPorClickId = new ArrayList<>();
    /**
     * View ID of the move token now highlighted. It is 3000 + ContJugada after a step, and goes
     * back to 3001 at the start position.
     */
    int  JugadaColorRojoId=3001;
    /**
     * Next view ID for text that is not a move (the two header lines and comment paragraphs),
     * counting from 4000. The list keeps these IDs, and its first entry is the players line, which
     * is drawn 1.2 times the base size.
     */
    int  comentId=4000;
    ArrayList<Integer> List_comentId = new ArrayList<>();
    String StrJugador;
    /**
     * Light and dark theme colours as hex strings for Color.parseColor. onCreate and
     * PonerColoresTema copy one set into the active colour fields.
     */
    String FondoTemaClaro="#EFEAE7",ColorTxtTemaClaro="#FF141414",ColorJugadasTemaClaro="#FF141414",ColorJugadaActualTemaClaro="#FFA50500";
    String FondoTemaOscuro="#273342",ColorTxtTemaOscuro="#9cacb7",ColorJugadasTemaOscuro="#9cacb7",ColorJugadaActualTemaOscuro="#F6A700";
    /**
     * Whether the settings panel or the index panel is open. The two toggle methods keep at most
     * one of them open.
     */
    Boolean VisibilidadConfiguracion = false, VisibilidadIndice = false;

     /**
      * Finds the views, loads the two move sounds, reads saved settings into fields and controls,
      * attaches the listeners, and ends by requesting the index. The seek bars and switches are
      * set from preferences before their listeners are attached, so restoring them does not
      * trigger a save or a redraw.
      */
     @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tablero_analisis);
        //INICIAR TABLERO
        Pantalla = findViewById(R.id.PantallaTablero);
        Tablero = findViewById(R.id.Tablero);
        CajaComentarios = findViewById(R.id.CajaComentarios);
        CajaComentariosScroll = findViewById(R.id.CajaComentariosScroll);
        Cajabotones = findViewById(R.id.Cajabotones);
        BtnAvanzar = findViewById(R.id.BtnAvanzar);
        BtnRetroceder = findViewById(R.id.BtnRetroceder);
        BtnConfiguracion = findViewById(R.id.btnConfiguracion);
        BtnIndice = findViewById(R.id.BtnIndice);
        BtnListo = findViewById(R.id.BtnListo);
        BtnVolver =  findViewById(R.id.BtnVolver);
        CajaConfiguracion = findViewById(R.id.CajaConfiguracion);
        CajaIndicePartidas= findViewById(R.id.CajaIndicePartidas);
        PantallaPresentacion=findViewById(R.id.PantallaPresentacion);
        SwitchSonido= findViewById(R.id.SwitchSonido);
        SwitchTema=findViewById(R.id.SwitchTema);
        seekBarFontSize=findViewById(R.id.seekBarFontSize);
        seekBarAnimacion=findViewById(R.id.seekBarAnimacion);
        seekBarBoardSize=findViewById(R.id.seekBarBoardSize);
        tvTamLetra=findViewById(R.id.tvTamLetra);
        tvAnima=findViewById(R.id.tvAnima);
        tvTamaTabl=findViewById(R.id.tvTamaTabl);
        tvSonido=findViewById(R.id.tvSonido);
        tvTema=findViewById(R.id.tvTema);
        tvClaro=findViewById(R.id.tvClaro);
        tvOscuro=findViewById(R.id.tvOscuro);
        ImgIndice= findViewById(R.id.ImgIndice);
        ImgConfig= findViewById(R.id.ImgConfig);
        FlechaRetroJugada= findViewById(R.id.FlechaRetroJugada);
        FlechaAvanzarJugada= findViewById(R.id.FlechaAvanzarJugada);
        FlechaVolver= findViewById(R.id.FlechaVolver);
        // Two short sounds. When sound is on, AvanzarRetrocederJugada plays the second for a move
        // whose text contains "x" and the first otherwise.
        jugada_buena = MediaPlayer.create(this,R.raw.jugada_buena);
        jugada_comer = MediaPlayer.create(this,R.raw.jugada_comer);
        //VOY A COGER LA ANCHURA Y ALTURA DE PANTALLA
        DisplayMetrics metricas = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metricas);
        AnchoPantalla = metricas.widthPixels;
        // The usable height is the reported height less a fixed 48 pixels, and OrganizarPantalla
        // derives every vertical size from it.
        AltoPantalla = metricas.heightPixels - 48;
        /*BOTON AVANZAR**********************************************************************************************************/
        BtnAvanzar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Animates only when a next position exists (ContJugada at most moves - 1), no
                // animation is running and an animation time is set. With 20 moves and ContJugada
                // at 19, this slides into move 20.
                if (ContJugada <= ((Partida.length)/2)-1 && BotonAvanzarStatus && TiempoAnimacion !=0) {
                    BotonAvanzarStatus=false;//PARA QUE GARENTICE QUE SOLO SE PUEDA HACER UN CLICK A LA VEZ
                    MovimientoPiezaAnimado();
                } else if(ContJugada > ((Partida.length)/2)-1 || BotonAvanzarStatus || TiempoAnimacion ==0) {
                    // Otherwise it steps at once when at the last move, when idle, or when the
                    // time is 0. While an animation runs with moves left, neither branch matches
                    // and the click is dropped. At the last move the step is clamped and only
                    // redraws the same position.
                    AvanzarRetrocederJugada(1);
                }
            }
        });
        /*BOTON RETROCEDER*******************************************************************************************************/
        BtnRetroceder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps one move back. AvanzarRetrocederJugada clamps at 0, and PonerPiezasTablero
                // hides this button there.
                AvanzarRetrocederJugada(-1);
            }
        });
        /*MOSTRAR CONFIGURACION*******************************************************************************************************/
        BtnConfiguracion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MostrarOcultarConfiguracion();
            }
        });
        /*MOSTRAR INDICE*******************************************************************************************************/
        BtnIndice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MostrarOcultarIndice();
            }
        });
        /*BOTON LISTO Configuracion*******************************************************************************************************/
         BtnListo.setTypeface(null,Typeface.BOLD_ITALIC);
         BtnListo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MostrarOcultarConfiguracion();
            }
        });
        /*BtnVolver*******************************************************************************************************/
        BtnVolver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the Seleccion screen as a new activity, with no extras.
                Intent i = new Intent(Tablero_Analisis.this, Seleccion.class);
                startActivity(i);
            }
        });
        /*SONIDOS*******************************************************************************************************/
        SharedPreferences BtnSonidoUsuario = getSharedPreferences("PrefeSonido", Context.MODE_PRIVATE);
        // Sound is off when nothing has been saved yet. The sound switch writes the same file and
        // key.
        SonidoUsuario = BtnSonidoUsuario.getBoolean("BtnSonidoUsuario",false);
        SwitchSonido.setChecked(SonidoUsuario);
        /*SWTICH TEMA *******************************************************************************************************/
        SharedPreferences BtnTemaUsuario = getSharedPreferences("PrefeTema", Context.MODE_PRIVATE);
        // The theme is stored twice: as a name that picks the colour set (any value other than
        // TemaClaro gives the dark set) and as the switch's checked state.
        TemaUsuario = BtnTemaUsuario.getString("TemaUsuario","TemaClaro");
        SwitchTemaUsuarioStatus = BtnTemaUsuario.getBoolean("BtnTemaUsuarioStatus",false);
        SwitchTema.setChecked(SwitchTemaUsuarioStatus);
        // Makes the same colour choice as PonerColoresTema, but without recolouring the game text
        // or rebuilding the index, both of which that method also does.
        if (TemaUsuario.equals("TemaClaro") ) {
            FondoTema=FondoTemaClaro;
            ColorJugadaActual=ColorJugadaActualTemaClaro;
            ColorTxt=ColorTxtTemaClaro;
            ColorJugadas=ColorJugadasTemaClaro;
            ImgIndice.setImageResource(R.drawable.indicetemaclaro);
            FlechaRetroJugada.setImageResource(R.drawable.flechaizqtemaclaro);
            ImgConfig.setImageResource(R.drawable.engranajetemaclaro);
            FlechaAvanzarJugada.setImageResource(R.drawable.flechaderechatemaclaro);
            FlechaVolver.setImageResource(R.drawable.flechavolvertemaclaro);
        } else{
            FondoTema=FondoTemaOscuro;
            ColorJugadaActual=ColorJugadaActualTemaOscuro;
            ColorTxt=ColorTxtTemaOscuro;
            ColorJugadas=ColorJugadasTemaOscuro;
            ImgIndice.setImageResource(R.drawable.indicetemaoscuro);
            FlechaRetroJugada.setImageResource(R.drawable.flechaizqtemaoscuro);
            ImgConfig.setImageResource(R.drawable.engranajetemaoscuro);
            FlechaAvanzarJugada.setImageResource(R.drawable.flechaderechatemaoscuro);
            FlechaVolver.setImageResource(R.drawable.flechavolvertemaoscuro);
        }
        Pantalla.setBackgroundColor(Color.parseColor(FondoTema));
        Tablero.setBackgroundColor(Color.parseColor(FondoTema));
        CajaComentarios.setBackgroundColor(Color.parseColor(FondoTema));
        Cajabotones.setBackgroundColor(Color.parseColor(FondoTema));
        PantallaPresentacion.setBackgroundColor(Color.parseColor(FondoTema));
        CajaConfiguracion.setBackgroundColor(Color.parseColor(FondoTema));
        CajaIndicePartidas.setBackgroundColor(Color.parseColor(FondoTema));
        PantallaPresentacion.setBackgroundColor(Color.parseColor(FondoTema));
        tvTamLetra.setTextColor(Color.parseColor(ColorTxt));
        tvAnima.setTextColor(Color.parseColor(ColorTxt));
        tvTamaTabl.setTextColor(Color.parseColor(ColorTxt));
        tvSonido.setTextColor(Color.parseColor(ColorTxt));
        tvTema.setTextColor(Color.parseColor(ColorTxt));
        tvClaro.setTextColor(Color.parseColor(ColorTxt));
        tvOscuro.setTextColor(Color.parseColor(ColorTxt));
        BtnListo.setTextColor(Color.parseColor(ColorTxt));
        /*TIEMPO DE ANIMACION*******************************************************************************************************/
        SharedPreferences SPTiempoAnimaUsuario = getSharedPreferences("TiempoAnima", Context.MODE_PRIVATE);
        // Saved animation time in milliseconds and its seek bar step. Both default to 0, so before
        // any choice is saved the forward button steps without animation.
        TiempoAnimacion = SPTiempoAnimaUsuario.getInt("TiempoAnimacionUsusario", 000);
        ProgressAnimacionUsusario = SPTiempoAnimaUsuario.getInt("ProgressAnimacionUsusario", 000);
        seekBarAnimacion.setProgress(ProgressAnimacionUsusario);
        /*TAMAÑO DE TXT*******************************************************************************************************/
        SharedPreferences TXTsizeUsuario = getSharedPreferences("TXTsize", Context.MODE_PRIVATE);
        // Saved text size and its step, 16 at step 3 when nothing is saved.
        TXTsize = TXTsizeUsuario.getFloat("TXTsizeUsuario", 16);
         ProgressTXTsize = TXTsizeUsuario.getInt("ProgressTXTsizeUsuario", 3);
        seekBarFontSize.setProgress(ProgressTXTsize);
        /*TAMAÑO DE TABLERO*******************************************************************************************************/
        SharedPreferences SPanchoTablero = getSharedPreferences("PrefetableroSize", Context.MODE_PRIVATE);
        // Saved square side in pixels. A value of 0 means nothing is saved and is replaced just
        // below by a tenth of the screen width, the size of the default step 5; a 1080-pixel wide
        // screen gives 108-pixel squares.
        AltoEscaque = AnchoEscaque = SPanchoTablero.getInt("AnchoEscaque", 000);
        ProgresstableroSize = SPanchoTablero.getInt("ProgresstableroSize", 5);
        seekBarBoardSize.setProgress(ProgresstableroSize);
        if (AnchoEscaque==0) {
            AltoEscaque = AnchoEscaque = AnchoPantalla/10 ;
        }
        /*ONCHANGELISTENER DE seekBarAnimacion*******************************************************************************************************/
        seekBarAnimacion.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBarAnimacion, int progress, boolean fromUser) {
                // Steps 0 to 5 map to 0, 150, 300, 600, 1000 and 2000 ms. The field changes while
                // dragging, but it is saved only when the drag ends.
                switch (progress) {
                    case 0:
                        ProgressAnimacionUsusario =0;
                        TiempoAnimacion=000;
                        break;
                    case 1:
                        ProgressAnimacionUsusario =1;
                        TiempoAnimacion=150;
                        break;
                    case 2:
                        ProgressAnimacionUsusario =2;
                        TiempoAnimacion=300;
                    break;
                    case 3:
                        ProgressAnimacionUsusario =3;
                        TiempoAnimacion=600;
                        break;
                    case 4:
                        ProgressAnimacionUsusario =4;
                        TiempoAnimacion=1000;
                        break;
                    case 5:
                        ProgressAnimacionUsusario =5;
                        TiempoAnimacion=2000;
                        break;
                }
             }
            @Override
            public void onStartTrackingTouch(SeekBar seekBarAnimacion) {
             }
            @Override
            public void onStopTrackingTouch(SeekBar seekBarAnimacion) {
                //GUARDO LA INFORMACION PARA QUE SI CIERRA EL JUEGO NO PIERDA LA INFORMACION
                SharedPreferences SPTiempoAnimaUsuario = getSharedPreferences("TiempoAnima", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = SPTiempoAnimaUsuario.edit();
                editor.putInt("TiempoAnimacionUsusario", TiempoAnimacion);
                editor.putInt("ProgressAnimacionUsusario", ProgressAnimacionUsusario);
                editor.commit();
            }
        });
        /*ONCHANGELISTENER DE seekBarFontSize*******************************************************************************************************/
        seekBarFontSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
             @Override
            public void onProgressChanged(SeekBar seekBarFontSize, int progress, boolean fromUser) {
                // Step n gives a size of 10 + 2n, so steps 0 to 6 give 10 to 22. The new size
                // reaches existing text only when the drag ends.
                switch (progress) {
                    case 0:
                        ProgressTXTsize=0;
                        TXTsize=10;
                        break;
                    case 1:
                        ProgressTXTsize=1;
                        TXTsize=12;
                        break;
                    case 2:
                        ProgressTXTsize=2;
                        TXTsize=14;
                        break;
                    case 3:
                        ProgressTXTsize=3;
                        TXTsize=16;
                        break;
                    case 4:
                        ProgressTXTsize=4;
                        TXTsize=18;
                        break;
                    case 5:
                        ProgressTXTsize=5;
                        TXTsize=20;
                        break;
                    case 6:
                        ProgressTXTsize=6;
                        TXTsize=22;
                        break;
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBarFontSize) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBarFontSize) {
                //GUARDO LA INFORMACION PARA QUE SI CIERRA EL JUEGO NO PIERDA LA INFORMACION
                SharedPreferences SPTamTxtUsuario = Tablero_Analisis.this.getSharedPreferences("TXTsize", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = SPTamTxtUsuario.edit();
                editor.putFloat("TXTsizeUsuario", TXTsize);
                editor.putInt("ProgressTXTsizeUsuario", ProgressTXTsize);
                editor.commit();
                TextView tvComentarios;
                // Resizes existing text found by the recorded IDs. The first comment ID is the
                // players line, kept at 1.2 times the base size as PonerComentariosPartida draws
                // it, and every move token takes the base size.
                for (int i = 0; i<List_comentId.size(); i++){
                    tvComentarios = findViewById(List_comentId.get(i));
                    if (i==0) {
                        tvComentarios.setTextSize((float) (TXTsize*1.2));
                    } else {
                        tvComentarios.setTextSize(TXTsize);
                    }
                }
                for (int i = 0; i<List_JugadaPedidaPorClickId.size(); i++){
                    tvComentarios = findViewById(List_JugadaPedidaPorClickId.get(i));
                    tvComentarios.setTextSize(TXTsize);
                }
            }
        });
        /*ONCHANGELISTENER DE seekBarBoardSize*******************************************************************************************************/
        seekBarBoardSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener( ) {
            @Override
            public void onProgressChanged(SeekBar seekBarBoardSize, int progress, boolean fromUser) {
                // Steps 0 to 5 set the square side to the screen width divided by 20, 18, 16, 14,
                // 12 or 10. On a 1080-pixel screen, step 5 gives 108 and step 0 gives 54. Only the
                // width changes while dragging; the height follows when the drag ends.
                if (progress == 0) {
                    ProgresstableroSize = 0;
                    AnchoEscaque = AnchoPantalla / 20;
                } else if (progress == 1) {
                    ProgresstableroSize = 1;
                    AnchoEscaque = AnchoPantalla / 18;
                } else if (progress == 2) {
                    ProgresstableroSize = 2;
                    AnchoEscaque = AnchoPantalla / 16;
                } else if (progress == 3) {
                    ProgresstableroSize = 3;
                    AnchoEscaque = AnchoPantalla / 14;
                } else if (progress == 4) {
                    ProgresstableroSize = 4;
                    AnchoEscaque = AnchoPantalla / 12;
                } else if (progress == 5) {
                    ProgresstableroSize = 5;
                    AnchoEscaque = AnchoPantalla / 10;
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBarBoardSize) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBarBoardSize) {
                //MODIFICO LOS TAMAÑOS DE LAS CASILLAS
                AltoEscaque = AnchoEscaque;
                //GUARDO LA INFORMACION PARA QUE SI CIERRA EL JUEGO NO PIERDA LA INFORMACION
                SharedPreferences SPTamTxtUsuario = getSharedPreferences("PrefetableroSize", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = SPTamTxtUsuario.edit();
                editor.putInt("AnchoEscaque", AnchoEscaque);
                editor.putInt("ProgresstableroSize", ProgresstableroSize);
                editor.commit();
                // The argument is not "Inicial", so CrearTablero only resizes the 64 existing
                // squares and redraws the pieces at the current move. Before the first game there
                // are no squares; that game's board takes the saved size.
                if (Partida != null) {
                    OrganizarPantalla("CambioTamaTablero");
                }
            }
         });
        /*SONIDO SWTICH*******************************************************************************************************/
        SwitchSonido.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Saves and applies the choice at once, because AvanzarRetrocederJugada reads
                // SonidoUsuario on every step.
                SharedPreferences BtnSonidoUsuario = getSharedPreferences("PrefeSonido", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = BtnSonidoUsuario.edit();
                if(!isChecked){
                    editor.putBoolean("BtnSonidoUsuario",false);
                    SonidoUsuario = false;
                }else{
                    editor.putBoolean("BtnSonidoUsuario",true);
                    SonidoUsuario = true;
                }
                editor.commit();
            }
        });
        /*TEMA SWTICH*******************************************************************************************************/
        SwitchTema.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Stores the theme name and the switch state together so onCreate can restore
                // both, then recolours the whole screen through PonerColoresTema.
                SharedPreferences BtnTemaUsuario = getSharedPreferences("PrefeTema", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = BtnTemaUsuario.edit();
                if(!isChecked){
                    editor.putString("TemaUsuario","TemaClaro");
                    editor.putBoolean("BtnTemaUsuarioStatus",false);
                    TemaUsuario="TemaClaro";
                }else{
                    editor.putString("TemaUsuario","TemaOscuro");
                    editor.putBoolean("BtnTemaUsuarioStatus",true);
                    TemaUsuario="TemaOscuro";
                }
                editor.commit();
                SwitchTemaUsuarioStatus=isChecked;
                PonerColoresTema(TemaUsuario);
             }
        });
         // The extra read with the key Seleccion.TEMA becomes the first path segment of every
         // request PedirPartida makes.
         Intent i = getIntent();
         StrJugador = i.getStringExtra(Seleccion.TEMA);
         //PIDO EL INDICE DE PARTIDAS AL SERVIDOR.
         PedirPartida("indice");
        }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the queue's threads and frees the two players with the screen.
        rq.stop();
        jugada_buena.release();
        jugada_comer.release();
    }
//************************************************************************************************************************************
public void PonerColoresTema(String Tema){ //PONER LOS COLORES DE LOS TEMAS.
    // Picks the colour set and icons by name, then paints the backgrounds and labels. It recolours
    // every recorded comment line and move token, marks the shown move again with the highlight
    // colour, and rebuilds the index so its title and entries take the new text colour. Any name
    // other than TemaClaro gives the dark set.
    TemaUsuario = Tema;
    if (TemaUsuario.equals("TemaClaro") ) {
        FondoTema=FondoTemaClaro;
        ColorJugadaActual=ColorJugadaActualTemaClaro;
        ColorTxt=ColorTxtTemaClaro;
        ColorJugadas=ColorJugadasTemaClaro;
        ImgIndice.setImageResource(R.drawable.indicetemaclaro);
        FlechaRetroJugada.setImageResource(R.drawable.flechaizqtemaclaro);
        ImgConfig.setImageResource(R.drawable.engranajetemaclaro);
        FlechaAvanzarJugada.setImageResource(R.drawable.flechaderechatemaclaro);
        FlechaVolver.setImageResource(R.drawable.flechavolvertemaclaro);
    } else{
        FondoTema=FondoTemaOscuro;
        ColorJugadaActual=ColorJugadaActualTemaOscuro;
        ColorTxt=ColorTxtTemaOscuro;
        ColorJugadas=ColorJugadasTemaOscuro;
        ImgIndice.setImageResource(R.drawable.indicetemaoscuro);
        FlechaRetroJugada.setImageResource(R.drawable.flechaizqtemaoscuro);
        ImgConfig.setImageResource(R.drawable.engranajetemaoscuro);
        FlechaAvanzarJugada.setImageResource(R.drawable.flechaderechatemaoscuro);
        FlechaVolver.setImageResource(R.drawable.flechavolvertemaoscuro);
    }
    Pantalla.setBackgroundColor(Color.parseColor(FondoTema));
    Tablero.setBackgroundColor(Color.parseColor(FondoTema));
    CajaComentarios.setBackgroundColor(Color.parseColor(FondoTema));
    Cajabotones.setBackgroundColor(Color.parseColor(FondoTema));
    PantallaPresentacion.setBackgroundColor(Color.parseColor(FondoTema));
    CajaConfiguracion.setBackgroundColor(Color.parseColor(FondoTema));
    CajaIndicePartidas.setBackgroundColor(Color.parseColor(FondoTema));
    PantallaPresentacion.setBackgroundColor(Color.parseColor(FondoTema));
    tvTamLetra.setTextColor(Color.parseColor(ColorTxt));
    tvAnima.setTextColor(Color.parseColor(ColorTxt));
    tvTamaTabl.setTextColor(Color.parseColor(ColorTxt));
    tvSonido.setTextColor(Color.parseColor(ColorTxt));
    tvTema.setTextColor(Color.parseColor(ColorTxt));
    tvClaro.setTextColor(Color.parseColor(ColorTxt));
    tvOscuro.setTextColor(Color.parseColor(ColorTxt));
    BtnListo.setTextColor(Color.parseColor(ColorTxt));
    TextView tvComentarios;
    for (int i = 0; i<List_comentId.size(); i++){
        tvComentarios = findViewById(List_comentId.get(i));
        tvComentarios.setTextColor(Color.parseColor(ColorTxt));
    }
    for (int i = 0; i<List_JugadaPedidaPorClickId.size(); i++){
        tvComentarios = findViewById(List_JugadaPedidaPorClickId.get(i));
        tvComentarios.setTextColor(Color.parseColor(ColorJugadas));
    }
    // Token 3000 + ContJugada stands for the shown move. At the start position (0), no token keeps
    // the highlight.
    if (ContJugada != 0) {
        tvComentarios = findViewById(3000 + ContJugada);
        tvComentarios.setTextColor(Color.parseColor(ColorJugadaActual));
    }
    PonerIndice();
}
//************************************************************************************************************************************
public void CrearTablero(String Condicion){   //CREAR Y/O MODIFICAR TABLERO
     // With Inicial, it rebuilds the 64 squares, places the pieces for ContJugada and rebuilds the
     // text. Any other value only resizes the existing squares and places the pieces again, and
     // that path needs a board built earlier, because it finds squares by view IDs 0 to 63.
     if (Objects.equals(Condicion, "Inicial")) {
        ContEscaqueId = 0;
        JugadaColorRojoId=3001;
       //BORRAR TABLERO POR SI HAY UNO CARGADO
        Tablero.removeAllViews();

         // Squares are created row by row from the top left, so the view ID is row * 8 + column,
         // the same index Posicion uses (ID 0 is a8, ID 63 is h1). Each square is placed by
         // margins, e.g. row 2, column 3 with 108-pixel squares sits at left 324, top 216.
         for (int i=0;i<8;i++) {
             for (int j=0;j<8;j++) {
                 LinearLayout lin = new LinearLayout(Tablero.getContext());
                 CoordinatorLayout.LayoutParams ParametrosTableroLL = new CoordinatorLayout.LayoutParams( CoordinatorLayout.LayoutParams.MATCH_PARENT,CoordinatorLayout.LayoutParams.MATCH_PARENT);
                 ParametrosTableroLL.width=AnchoEscaque;
                 ParametrosTableroLL.height=AnchoEscaque;
                 ParametrosTableroLL.leftMargin = AnchoEscaque * j;
                 ParametrosTableroLL.topMargin=AnchoEscaque*i;
                 lin.setLayoutParams(ParametrosTableroLL);
                 lin.setId(ContEscaqueId);
                 ContEscaqueId++;
                 Tablero.addView(lin);
                 lin.setGravity(Gravity.CENTER);
                // A square is dark when its row and column differ in parity, so row 0, column 0
                // (a8) is light, as on a standard board.
                if ((i % 2 == 0 && j % 2 != 0) || (i % 2 != 0 && j % 2 == 0))  {
                    lin.setBackgroundColor(Color.argb(255, 204, 157, 97));
                } else {
                    lin.setBackgroundColor(Color.argb(255, 251, 243, 212));
                }
            }
        }
       //PRIMERO PONER LAS PIEZAS CUANDO CARGAS FEN
       PonerPiezasTablero(Posicion[ContJugada]);
       //CARGAR COMENTARIOS
       PonerComentariosPartida();
     } else {
        //SOLO CAMBIAR EL TAMAÑO DE LAS CASILLAS
         int idEscaque=0;
         for (int i=0;i<8;i++) {
             for (int j=0;j<8;j++) {
                 CoordinatorLayout.LayoutParams ParametrosTableroLL = new CoordinatorLayout.LayoutParams( CoordinatorLayout.LayoutParams.MATCH_PARENT,CoordinatorLayout.LayoutParams.MATCH_PARENT);
                 ParametrosTableroLL.width=AnchoEscaque;
                 ParametrosTableroLL.height=AnchoEscaque;
                 ParametrosTableroLL.leftMargin = AnchoEscaque * j;
                 ParametrosTableroLL.topMargin=AnchoEscaque*i;
                 LinearLayout lin = findViewById(idEscaque);
                 lin.setLayoutParams(ParametrosTableroLL);
                 idEscaque++;
            }
        }
         PonerPiezasTablero(Posicion[ContJugada]);//SI NO ES INICIAL QUE SOLO LLEVE LAS PIEZAS A SU LUGAR PREVIO a AVANZAR O RETRO.
    }
}
//************************************************************************************************************************************
    public void PonerComentariosPartida(){ //PONER COMENTARIOS Y COMPLETAR LINEA DE COMENTARIOS.
        JugadaPedidaPorClickId = 3001; //Id_Jugada al Pedir Click, solo sirve para colorar las jugadas cuando se cambia jugada.
        comentId = 4000;
        // Clears the text column and refills it with a bold players line, the DireccionPartida
        // text in brackets, and then each tag-and-text pair of ComentariosPartida. A Coment pair
        // becomes one paragraph, and a J pair becomes a wrapping row of tappable move tokens. Any
        // other tag adds nothing.
        LinearLayout lin = findViewById(R.id.LL1);
        lin.removeAllViews();
         //VOY A BUSCAR LOS NOMBRES DE LOS JUGADORES DE LA PARTIDA Y LA DIRECCIÓN DE LA PARTIDA.
        final TextView tvJugadoresPartida = new TextView(CajaComentarios.getContext());
        tvJugadoresPartida.setText(JugadoresPartida);
        tvJugadoresPartida.setTextSize((float) (TXTsize*1.2));
        lin.addView(tvJugadoresPartida);
        tvJugadoresPartida.setGravity(Gravity.CENTER);
        tvJugadoresPartida.setTextColor(Color.parseColor(ColorTxt));
        tvJugadoresPartida.setTypeface(null, Typeface.BOLD);
        tvJugadoresPartida.setPadding(10,10,10,0);
        tvJugadoresPartida.setId(comentId);
        List_comentId.add(comentId);
        comentId++;
         final TextView tvDireccionPartida = new TextView(CajaComentarios.getContext());
        tvDireccionPartida.setText("("+DireccionPartida+")");
        tvDireccionPartida.setTextSize(TXTsize);
        lin.addView(tvDireccionPartida);
        tvDireccionPartida.setGravity(Gravity.CENTER);
        tvDireccionPartida.setTextColor(Color.parseColor(ColorTxt));
        tvDireccionPartida.setPadding(10,0,10,20);
        tvDireccionPartida.setId(comentId);
        List_comentId.add(comentId);
        comentId++;
        //PONER JUGADAS Y COMENTARIOS.
        for (int i = 0; i < ComentariosPartida.length; i+=2) {
            // Walks the array in steps of two over tag-and-text pairs. For example, a Coment pair
            // followed by a J pair whose text holds two spaces yields one paragraph and then a row
            // of three tokens.
            if (Objects.equals(ComentariosPartida[i], "Coment")) {
                final TextView tvComentarios = new TextView(CajaComentarios.getContext());
                tvComentarios.setText(ComentariosPartida[i + 1]);
                tvComentarios.setTypeface(ResourcesCompat.getFont(this,R.font.icomoon_regular)); // para que salgan los signos de ajedrez.
                tvComentarios.setTextSize(TXTsize);
                lin.addView(tvComentarios);
                tvComentarios.setTextColor(Color.parseColor(ColorTxt));
                tvComentarios.setPadding(30,(int)TXTsize*3/4,30,(int)TXTsize*3/4);
                tvComentarios.setLineSpacing(TXTsize/2,1);
                tvComentarios.setId(comentId);
                List_comentId.add(comentId);
                comentId++;
            } else if (Objects.equals(ComentariosPartida[i], "J")) {
                final FlowLayout flex = new FlowLayout(CajaComentarios.getContext());
                lin.addView(flex);
                //EN ESTA PARTE SEPARO CADA TEXT.
                ArrayList<Integer> listaEspacios = new ArrayList<Integer>();
                listaEspacios.add(0);
                for (int j = 0; j < ComentariosPartida[i + 1].length(); j++) {
                    if (ComentariosPartida[i + 1].charAt(j)==' '){
                        listaEspacios.add(j);
                    }
                }
                listaEspacios.add(ComentariosPartida[i + 1].length()); //METO ESTA LINEA DE CODIGO PARA QUE COJA ÚLTIMA PALABRA DE LO STRING.
                //CREO WIDGET DEL TEXTVIEW.
                for (int j=0;j<listaEspacios.size()-1;j++) {
                    final TextView tvJugadas = new TextView(CajaComentarios.getContext());
                    tvJugadas.setText(ComentariosPartida[i + 1].substring(listaEspacios.get(j), listaEspacios.get(j+1)));
                    tvJugadas.setTypeface(ResourcesCompat.getFont(this,R.font.icomoon_regular), Typeface.BOLD); // para que salgan los signos de ajedrez.
                    tvJugadas.setTextSize(TXTsize);
                    tvJugadas.setTextColor(Color.parseColor(ColorJugadas));
                    tvJugadas.setLineSpacing(TXTsize/2,1);
                    flex.addView(tvJugadas);
                    tvJugadas.setPadding(15,(int)TXTsize/4,10,(int)TXTsize/4);
                    // Move tokens are numbered across all J rows in order, so the nth token has ID
                    // 3000 + n and stands for move n. The highlighted text only matches the board
                    // when the notation holds one token per move, in Partida's order. A tap passes
                    // this ID to AvanzarRetrocederJugada, which reads values above 3000 as an
                    // absolute move.
                    tvJugadas.setId(JugadaPedidaPorClickId);
                    List_JugadaPedidaPorClickId.add(JugadaPedidaPorClickId);
                    // The listener runs later, after the counter has moved on, so it needs its own
                    // final copy of this token's ID.
                    final int JugadaDeseada = JugadaPedidaPorClickId;
                    JugadaPedidaPorClickId++;
                    tvJugadas.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AvanzarRetrocederJugada(JugadaDeseada);
                        }
                    });
                }
            }
        }
        //CUANDO CARGA COMENTARIOS, PINTO LA JUGADA ACTUAL.
        TextView tvComentarios;
        // A game is always drawn here with ContJugada at 0 after PedirPartida and
        // CalcularPosiciones reset it. That takes the second branch, which leaves token 3001 in
        // the normal colour and resets the highlight ID.
        if (ContJugada != 0) {
            tvComentarios = findViewById(3000 + ContJugada);
            tvComentarios.setTextColor(Color.parseColor(ColorJugadaActual));
         } else if (ContJugada == 0) {
            tvComentarios = findViewById(JugadaColorRojoId);
            tvComentarios.setTextColor(Color.parseColor(ColorJugadas));
            JugadaColorRojoId = 3001;
        }
    }
//************************************************************************************************************************************
public void PonerPiezasTablero(int Matrix[]){ //PONER LAS PIEZAS EN EL TABLERO.
     //DESACTIVAMOS BOTONES AVANZAR Y RETROCEDER SI ES NECESARIO.
    if (ContJugada <= 0) {
         // Hides the back control at the start position and the forward control at the last move
         // (Partida.length/2), so neither can be pressed past the ends of the game.
         BtnRetroceder.setVisibility(View.INVISIBLE);
    } else {
        BtnRetroceder.setVisibility(View.VISIBLE);
    }
    if (ContJugada >= (Partida.length)/2 ) {
        BtnAvanzar.setVisibility(View.INVISIBLE);
    } else {
        BtnAvanzar.setVisibility(View.VISIBLE);
    }
    //PONER LAS PIEZAS DEL TABLERO
    for (int i = 0; i < Matrix.length; i++) {
        // Each square view i is emptied and given a new image whose view ID is the piece code,
        // which lets MovimientoPiezaAnimado find a piece's image by its code. Empty squares get ID
        // 999 and no picture. The image is 0.8 of the side tall, and the square's centre gravity
        // places it.
        LinearLayout LL = findViewById(i);
        LL.removeAllViews();
        ImageView ImgPeicesTablero = new ImageView(LL.getContext());
        CoordinatorLayout.LayoutParams Medidas = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT);
        Medidas.height =(int) (AnchoEscaque * 0.8);
        ImgPeicesTablero.setLayoutParams(Medidas);
        LL.addView(ImgPeicesTablero);
        ImgPeicesTablero.setId(Matrix[i]);
        // Each piece kind owns a code range: black in the 1000s, white in the 2000s, with tens
        // digit 0 to 4 for the FEN letters r, n, b, q and p, and the king alone at 1050 or 2050.
        // Any code outside all ranges, such as 999, leaves the image blank.
        if (Matrix[i] >= 1000 && Matrix[i] <= 1009) {
            ImgPeicesTablero.setImageResource(R.drawable.tn);
        } else if (Matrix[i] >= 1010 && Matrix[i] <= 1019) {
            ImgPeicesTablero.setImageResource(R.drawable.cn);
        } else if (Matrix[i] >= 1020 && Matrix[i] <= 1029) {
            ImgPeicesTablero.setImageResource(R.drawable.an);
        } else if (Matrix[i] >= 1030 && Matrix[i] <= 1038) {
            ImgPeicesTablero.setImageResource(R.drawable.dn);
        } else if (Matrix[i] >= 1040 && Matrix[i] <= 1047) {
            ImgPeicesTablero.setImageResource(R.drawable.pn);
        } else if (Matrix[i] == 1050) {
            ImgPeicesTablero.setImageResource(R.drawable.rn);
        } else if (Matrix[i] >= 2000 && Matrix[i] <= 2009) {
            ImgPeicesTablero.setImageResource(R.drawable.tb);
        } else if (Matrix[i] >= 2010 && Matrix[i] <= 2019) {
            ImgPeicesTablero.setImageResource(R.drawable.cb);
        } else if (Matrix[i] >= 2020 && Matrix[i] <= 2029) {
            ImgPeicesTablero.setImageResource(R.drawable.ab);
        } else if (Matrix[i] >= 2030 && Matrix[i] <= 2038) {
            ImgPeicesTablero.setImageResource(R.drawable.db);
        } else if (Matrix[i] >= 2040 && Matrix[i] <= 2047) {
            ImgPeicesTablero.setImageResource(R.drawable.pb);
        } else if (Matrix[i] == 2050) {
            ImgPeicesTablero.setImageResource(R.drawable.rb);
        }
    }
  }
//************************************************************************************************************************************
public void CalcularPosiciones(){ //CALCULAR LAS POSICIONES 'Posicion[][]' DE CADA JUGADA DE 'Partida'.
    // Fills Posicion[1] to Posicion[Partida.length/2] by replaying Partida two entries at a time:
    // each row starts as a copy of the previous one, and then the move is applied. Posicion[0] and
    // the piece counters must be set first by ConvertirFen, since rows are copied forward and
    // promotions draw new codes. It ends with ContJugada at 0, so a game opens at the start
    // position.
    ContJugada = 1;     int PartidaTit = 0;
    while (PartidaTit < Partida.length){
        int PartidaTitNext = PartidaTit +1;
        for (int j = 0; j < 64; j++){
            Posicion[ContJugada][j] = Posicion[ContJugada-1][j];
        }
        // A castling code in the departure slot sets fixed squares using the start position's
        // codes, and the paired entry is not read. For example, ECB empties 60 and 63 and puts
        // king 2050 on 62 and rook 2001 (the h1 rook from FENini) on 61.
        if (Partida[PartidaTit].equals("ELN")){
            Posicion[ContJugada][0] = 999;  Posicion[ContJugada][2] = 1050;
            Posicion[ContJugada][3] = 1000; Posicion[ContJugada][4] = 999; //ENROQUE LARGO NEGRAS.
        } else if (Partida[PartidaTit].equals("ECN")){
            Posicion[ContJugada][4] = 999;  Posicion[ContJugada][5] = 1001;
            Posicion[ContJugada][6] = 1050; Posicion[ContJugada][7] = 999; //ENROQUE CORTO NEGRAS.
        } else if (Partida[PartidaTit].equals("ELB")){
            Posicion[ContJugada][56] = 999; Posicion[ContJugada][58] = 2050;
            Posicion[ContJugada][59] = 2000; Posicion[ContJugada][60] = 999; //ENROQUE LARGO BLANCAS.
        } else if (Partida[PartidaTit].equals("ECB")){
            Posicion[ContJugada][60] = 999; Posicion[ContJugada][61] = 2001;
            Posicion[ContJugada][62] = 2050; Posicion[ContJugada][63] = 999; //ENROQUE CORTO BLANCAS.
        } else if (Partida[PartidaTitNext].length() == 3 && Partida[PartidaTit].length() == 2){
            Coronacion(ContJugada,Partida[PartidaTit], Partida[PartidaTitNext]);
        }  else if (Partida[PartidaTitNext].length() > 3 && Partida[PartidaTitNext].charAt(2)=='a') {
            // Squares are algebraic. The file letter minus 'a' gives column 0 to 7, and
            // the index is (8 - rank) * 8 + column. e2 is (8 - 2) * 8 + 4 = 52, and e4 is 36.
            int RowDeparture = Integer.parseInt(String.valueOf(Partida[PartidaTit].charAt(1)));
            int ColumDeparture = Partida[PartidaTit].charAt(0) - 'a';
            int RowArrival = Integer.parseInt(String.valueOf(Partida[PartidaTitNext].charAt(1)));
            int ColumArrival = Partida[PartidaTitNext].charAt(0) - 'a';
            //Calculo nº Piezas
            int ArrivalPiece = 8 - RowDeparture; //Nos indica el Bloque que hay que mirar.
            ArrivalPiece = ArrivalPiece * 8;
            int DeparturePiece = ColumDeparture + ArrivalPiece; //Nos indica la pieza de la salida.
            ArrivalPiece = 8 - RowArrival; //Nos indica el Bloque que hay que mirar.
            ArrivalPiece = ArrivalPiece * 8;
            ArrivalPiece = ColumArrival + ArrivalPiece; //Nos indica el fila de la llegada.
            //CONVIERTO
            Posicion[ContJugada][ArrivalPiece] = Posicion[ContJugada-1][DeparturePiece];
            Posicion[ContJugada][DeparturePiece] = 999;
            int PiezaComida;
            // Also clears the square beside the departure on the arrival file, as in an en passant
            // capture. From e5 (28) to d6 (19) the file offset is -1, so square 27 (d5) is
            // emptied.
            PiezaComida = ColumArrival - ColumDeparture;
            Posicion[ContJugada][DeparturePiece + PiezaComida] = 999;
         }  else {
            //CalculoFilasColumnas
            int RowDeparture = Integer.parseInt(String.valueOf(Partida[PartidaTit].charAt(1)));
            int ColumDeparture = Partida[PartidaTit].charAt(0) - 'a';
            int RowArrival = Integer.parseInt(String.valueOf(Partida[PartidaTitNext].charAt(1)));
            int ColumArrival = Partida[PartidaTitNext].charAt(0) - 'a';
            //Calculo nº Piezas
            int ArrivalPiece = 8 - RowDeparture; //Nos indica el Bloque que hay que mirar.
            ArrivalPiece = ArrivalPiece * 8;
            int DeparturePiece = ColumDeparture + ArrivalPiece; //Nos indica la pieza de la salida.
            ArrivalPiece = 8 - RowArrival; //Nos indica el Bloque que hay que mirar.
            ArrivalPiece = ArrivalPiece * 8;
            ArrivalPiece = ColumArrival + ArrivalPiece; //Nos indica el fila de la llegada.
            //CONVIERTO
            Posicion[ContJugada][ArrivalPiece] = Posicion[ContJugada-1][DeparturePiece];
            Posicion[ContJugada][DeparturePiece] = 999;
         }
        PartidaTit = PartidaTit +2;
        ContJugada ++;
    }
    ContJugada = 0;
}
//************************************************************************************************************************************
public void ConvertirFen(String FENini){ //CONVERTIR FEN EN 'Posini'.
    // Resets the piece counters and fills Posini square by square: each letter takes the next code
    // of its kind, each digit writes that many 999 empties, and other characters are skipped. For
    // FENini, the black pawns get 1040 to 1047 on squares 8 to 15, and the a1 and h1 rooks get
    // 2000 and 2001.
    ContJugada = 1; ContMatrix = 0; ConttnId = 1000;ContcnId = 1010 ;ContanId = 1020;ContdnId = 1030;ContpnId = 1040;ContrnId = 1050;
    ContTBId = 2000;ContCBId = 2010;ContABId = 2020;ContDBId = 2030;ContPBId = 2040;ContRBId = 2050;
    for (int i = 0; i < FENini.length(); i++) {
        char charCaracterFen = FENini.charAt(i);
        if (charCaracterFen == 'r') {    //Negra
            Posini[ContMatrix] = ConttnId; ContMatrix++; ConttnId++;
        } else if (charCaracterFen == 'n') {
            Posini[ContMatrix] = ContcnId; ContMatrix++; ContcnId++;
        } else if (charCaracterFen == 'b') {
            Posini[ContMatrix] = ContanId; ContMatrix++; ContanId++;
        } else if (charCaracterFen == 'q') {
            Posini[ContMatrix] = ContdnId; ContMatrix++; ContdnId++;
        } else if (charCaracterFen == 'k') {
            Posini[ContMatrix] = ContrnId; ContMatrix++; ContrnId++;
        } else if (charCaracterFen == 'p') {
            Posini[ContMatrix] = ContpnId; ContMatrix++; ContpnId++;
        } else if (charCaracterFen == 'R') { //Blanca
            Posini[ContMatrix] = ContTBId; ContMatrix++; ContTBId++;
        } else if (charCaracterFen == 'N') {
            Posini[ContMatrix] = ContCBId; ContMatrix++;ContCBId++;
        } else if (charCaracterFen == 'B') {
            Posini[ContMatrix] = ContABId; ContMatrix++;ContABId++;
        } else if (charCaracterFen == 'Q') {
            Posini[ContMatrix] = ContDBId; ContMatrix++;ContDBId++;
        } else if (charCaracterFen == 'K') {
            Posini[ContMatrix] = ContRBId; ContMatrix++;ContRBId++;
        } else if (charCaracterFen == 'P') {
            Posini[ContMatrix] = ContPBId; ContMatrix++;ContPBId++;
        } else if (charCaracterFen == '1' || charCaracterFen == '2' || charCaracterFen == '3' || charCaracterFen == '4' || charCaracterFen == '5' || charCaracterFen == '6' || charCaracterFen == '7' || charCaracterFen == '8') {
             int numero = Integer.parseInt(String.valueOf(charCaracterFen));
            for (int j = 0; j < numero; j++) {
                Posini[ContMatrix] = 999; ContMatrix++;
            }
        }
    }
}
//************************************************************************************************************************************
public void AvanzarRetrocederJugada(int AvanzoRetrocedo) { //CAMBIO AL TABLERO A LA JUGADA ANTERIOR(-1) O A LA JUGADA SIGUIENTE(1).
        if (AvanzoRetrocedo > 3000) {//Si es mayor de 3000 es cuando llego mediante el click de los comentarios.
            ContJugada = AvanzoRetrocedo - 3000;
        } else {
            ContJugada = ContJugada + AvanzoRetrocedo;
        }
        // Clamps the target to 0 through Partida.length/2. With 20 moves, a step of -1 at 0 stays
        // at 0, and an ID of 3025 shows move 20.
        if (ContJugada<=0) {
            ContJugada = 0;
        } else if(ContJugada >= Partida.length/2){
            ContJugada = Partida.length/2;
        }
            //QUITAR COLOR AL ANTES AL QUE TENIA ROJO ALEJANDOME DEL COMENTARIO.
            TextView tvComentarios;
            // For any move after the start, the old token returns to the normal colour and token
            // 3000 + ContJugada is highlighted. The capture sound plays if that token's text
            // contains "x", and the comment box scrolls to the top of the row holding the token.
            if (ContJugada != 0) {
                tvComentarios = findViewById(JugadaColorRojoId);
                tvComentarios.setTextColor(Color.parseColor(ColorJugadas));
                JugadaColorRojoId = ContJugada + 3000;
                tvComentarios = findViewById(JugadaColorRojoId);
                String Jugadas = (String) tvComentarios.getText();
                int PosicionJugada = Jugadas.indexOf("x");
                if (SonidoUsuario) { //SONIDO
                    if (PosicionJugada == -1) {
                        jugada_buena.start();
                    } else {
                        jugada_comer.start();
                    }
                }
                FlowLayout flex = (FlowLayout) tvComentarios.getParent();
                CajaComentariosScroll.scrollTo(0, flex.getTop());
                tvComentarios.setTextColor(Color.parseColor(ColorJugadaActual));
            } else if (ContJugada == 0) {
                //ME VOY AL INICIO DE LA PARTIDA
                tvComentarios = findViewById(JugadaColorRojoId);
                // At the start position, the last highlighted token goes back to the normal
                // colour, the highlight ID resets to 3001, and the comments scroll to their top.
                tvComentarios.setTextColor(Color.parseColor(ColorJugadas));
                JugadaColorRojoId = 3001;
                CajaComentariosScroll.fullScroll(Gravity.TOP);
            }
            // Redraws the pieces for the new move, and then re-enables the forward button. This
            // also means any step taken during an animation re-enables it at once.
            PonerPiezasTablero(Posicion[ContJugada]);
        BotonAvanzarStatus=true;
}
//************************************************************************************************************************************
public void Coronacion(int ContJugada,String JugadaActual, String JugadaTransformada){ //METODO PARA TRANSFORMAR EL PEON CUANDO LLEGA AL FINAL DEL TABLERO.
    //EPERO FILA Y COLUMANA
    int RowDeparture = Integer.parseInt(String.valueOf(JugadaActual.charAt(1)));
    // Writes a new piece code onto the arrival square of row ContJugada, where the parameter hides
    // the field of the same name and names the row being built, then empties the departure square.
    // Lower-case t, c, a and d draw from the black counters, and upper case from the white ones.
    // So a white e8D after the start position writes 2031 on square 4, and any other third
    // character leaves the arrival square as copied from the previous row.
    int ColumDeparture = JugadaActual.charAt(0) - 'a';
    int RowArrival = Integer.parseInt(String.valueOf(JugadaTransformada.charAt(1)));
    int ColumArrival = JugadaTransformada.charAt(0) - 'a';
    //PIEZA LEJADA
    int ArrivalPiece = 8 - RowDeparture; //Nos indica el Bloque que hay que mirar.
    ArrivalPiece = ArrivalPiece * 8;
    int DeparturePiece = ColumDeparture + ArrivalPiece; //Nos indica la pieza de la salida.
    //PIEZA LLEGADA
    ArrivalPiece = 8 - RowArrival; //Nos indica el Bloque que hay que mirar.
    ArrivalPiece = ArrivalPiece * 8;
    ArrivalPiece = ColumArrival + ArrivalPiece; //Nos indica el fila de la llegada.
    //CHEQUEAR PIEZA SOLICITADA
    if (JugadaTransformada.charAt(2)=='t'){
        Posicion[ContJugada][ArrivalPiece] = ConttnId;
        ConttnId++;
    } else if (JugadaTransformada.charAt(2)=='c'){
        Posicion[ContJugada][ArrivalPiece] = ContcnId;
        ContcnId++;
    } else if (JugadaTransformada.charAt(2)=='a'){
        Posicion[ContJugada][ArrivalPiece] = ContanId;
        ContanId++;
    } else if (JugadaTransformada.charAt(2)=='d'){
        Posicion[ContJugada][ArrivalPiece] = ContdnId;
        ContdnId++;
    } else if (JugadaTransformada.charAt(2)=='T' ){ //BLANCAS
        Posicion[ContJugada][ArrivalPiece] = ContTBId;
        ContTBId++;
    } else if (JugadaTransformada.charAt(2)=='C'){
        Posicion[ContJugada][ArrivalPiece] = ContCBId;
        ContCBId++;
    } else if (JugadaTransformada.charAt(2)=='A') {
        Posicion[ContJugada][ArrivalPiece] = ContABId;
        ContABId++;
    } else if (JugadaTransformada.charAt(2)=='D') {
        Posicion[ContJugada][ArrivalPiece] = ContDBId;
        ContDBId++;
    }
    Posicion[ContJugada][DeparturePiece] = 999;
}
//************************************************************************************************************************************
public void MovimientoPiezaAnimado(){ //METODO DE ANIMCIÓN DE PIEZA DEL TABLERO CUANDO SE PIDE UNA JUGADA.

    // Slides the moving piece from position ContJugada to ContJugada + 1, then steps forward if
    // the user has not moved meanwhile. Position ContJugada + 1 must exist.
    BotonAvanzarStatus=false; //Mientras dura la animación desactivo estos botones
    //IDENTIFICO LA FILA/COLUMNAS DE LLEGADA-FILA/COLUMNAS DE SALIDA Y EL NUMERO DE LA PIEZA.
    int imageArrival=0; int imageDeparture=0;   int idNumerPiece=0;
    // Castling is matched first, by the king code on its start square in this row and its target
    // square in the next, so only the king slides and the rook appears on its new square when the
    // step redraws.
    if (Posicion[ContJugada+1][2]==1050 && Posicion[ContJugada][4]==1050) { //Enroque largo negras
        imageArrival=2; imageDeparture=4; idNumerPiece=1050;
    } else if (Posicion[ContJugada+1][6]==1050 && Posicion[ContJugada][4]==1050) { //Enroque corto negras
        imageArrival=6; imageDeparture=4; idNumerPiece=1050;
    } else if (Posicion[ContJugada+1][62]==2050 && Posicion[ContJugada][60]==2050) { //Enroque corto blancas
        imageArrival=62; imageDeparture=60; idNumerPiece=2050;
    } else if (Posicion[ContJugada+1][58]==2050 && Posicion[ContJugada][60]==2050) { //Enroque largo blancas
        imageArrival=58; imageDeparture=60; idNumerPiece=2050;
    } else {
        // Otherwise it compares the two rows square by square. A square that becomes empty while
        // holding a piece of the side to move is the departure: even ContJugada means white
        // (2000s), odd means black. Any other changed square is the arrival, and a square emptied
        // of the other side's piece is neither. For e2-e4 from the start, square 52 (code 2044)
        // empties and square 36 changes.
        for(int j = 0;j < 64; j++) {
            if (Posicion[ContJugada+1][j]!=Posicion[ContJugada][j] && Posicion[ContJugada+1][j]==999){ //SI 1!=2 (COLUMNAS/FILAS) DIFERENTES
                if (((ContJugada)%2==0 && Posicion[ContJugada][j]>=2000 && Posicion[ContJugada][j]<=2050) || ((ContJugada)%2!=0 && Posicion[ContJugada][j]>=1000 && Posicion[ContJugada][j]<=1050)) {
                    imageDeparture=j;   idNumerPiece=Posicion[ContJugada][j];
                }
            } else if (Posicion[ContJugada+1][j]!=Posicion[ContJugada][j]){
                imageArrival=j;
            }
        }
    }
    //VOY A LAS COORDENADAS DONDE ESTA LA CASILLA INICIAL Y FINAL.
    LinearLayout llBegin = findViewById(imageDeparture);
    LinearLayout llEnd = findViewById(imageArrival);
    CoordinatorLayout.LayoutParams medidasDeparture  = (CoordinatorLayout.LayoutParams) llBegin.getLayoutParams(); //PARA COGER LAS MEDIDAS DEL LINEARLAYOUT.
    CoordinatorLayout.LayoutParams medidasArrival = (CoordinatorLayout.LayoutParams) llEnd.getLayoutParams(); // PARA COGER LAS MEDIDAS DEL LINEARLAYOUT.
    //RECOJO LA ID DE LA PIEZA ENTERA, PARA MOVERLA.
    final ImageView PiezaAnimada= findViewById(idNumerPiece);
    //LA MUEVO ENCIMA DEL TABLERO PARA QUE SE ANIME MEJOR
    medidasDeparture.height=AnchoEscaque;
    PiezaAnimada.setLayoutParams(medidasDeparture);
    llBegin.removeAllViews();
    Tablero.addView(PiezaAnimada);
    //VOY A AJUSTAR LA PIEZA AL CENTRO DEL CUADRADO DE LA CASILLA DONDE ESTA.
    double TopAjuste = AnchoEscaque*0.1;
    // Records which move was animated, so the end action can tell whether the user stepped
    // elsewhere before the slide finished.
    final int JugadaAnimada = ContJugada;
    // The travel is the margin difference between the two squares, plus a tenth of the side
    // downward. With 108-pixel squares, e2-e4 travels 0 across and -216 + 10.8, cast to -205,
    // down, over TiempoAnimacion milliseconds.
    PiezaAnimada.animate().translationX(medidasArrival.leftMargin - medidasDeparture.leftMargin).translationY((int) (medidasArrival.topMargin - medidasDeparture.topMargin + TopAjuste)).setDuration(TiempoAnimacion).withEndAction(new Runnable() {
        @Override
        public void run() {
            // The floating image is removed before the redraw, which puts a fresh image on the
            // arrival square. A move the user chose meanwhile stays shown.
            Tablero.removeView(PiezaAnimada);
            if (ContJugada == JugadaAnimada) {
                AvanzarRetrocederJugada(1);
            }
            BotonAvanzarStatus = true; // Al final del Hilo podemos volver a activar los botones.
        }
    });
 }
 //************************************************************************************************************************************
public void MostrarOcultarConfiguracion() {
    // Toggles the settings panel. Opening it also closes the index panel and clears that panel's
    // flag.
    if (VisibilidadConfiguracion) {
        CajaConfiguracion.setVisibility(View.GONE);
        VisibilidadConfiguracion = false;
    } else if (!VisibilidadConfiguracion) {
           VisibilidadConfiguracion = true;
           CajaConfiguracion.setVisibility(View.VISIBLE);

           CajaIndicePartidas.setVisibility(View.GONE);
           VisibilidadIndice = false;
        }
    }
//************************************************************************************************************************************
public void MostrarOcultarIndice() {
        // Toggles the index panel and closes settings on opening. PedirPartida calls it when the
        // index arrives, which opens the panel if it is closed.
        if (VisibilidadIndice) {
            CajaIndicePartidas.setVisibility(View.GONE);
            VisibilidadIndice = false;
        } else if (!VisibilidadIndice) {
            VisibilidadIndice = true;
            CajaIndicePartidas.setVisibility(View.VISIBLE);

            CajaConfiguracion.setVisibility(View.GONE);
            VisibilidadConfiguracion = false;
        }
    }
//************************************************************************************************************************************
public void OrganizarPantalla(String TipoCambio){ //ORGANIZACIÓN DEL 'Tablero'.
    //CorrdinatorLayout Tablero
    CoordinatorLayout.LayoutParams TableroCL = new CoordinatorLayout.LayoutParams( CoordinatorLayout.LayoutParams.MATCH_PARENT,CoordinatorLayout.LayoutParams.MATCH_PARENT);
    //CorrdinatorLayout CajaComentarios
    CoordinatorLayout.LayoutParams ScrollCL = new CoordinatorLayout.LayoutParams( CoordinatorLayout.LayoutParams.MATCH_PARENT,CoordinatorLayout.LayoutParams.MATCH_PARENT);
    //CorrdinatorLayout Cajabotones
    CoordinatorLayout.LayoutParams TableroBotonesCL = new CoordinatorLayout.LayoutParams( CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT);
    //CorrdinatorLayout BtnAvanzar
    CoordinatorLayout.LayoutParams BtnAvanzarCL = new CoordinatorLayout.LayoutParams( CoordinatorLayout.LayoutParams.MATCH_PARENT,CoordinatorLayout.LayoutParams.MATCH_PARENT);
    //CorrdinatorLayout BtnRetroceder
    CoordinatorLayout.LayoutParams BtnRetrocederCL = new CoordinatorLayout.LayoutParams( CoordinatorLayout.LayoutParams.MATCH_PARENT,CoordinatorLayout.LayoutParams.MATCH_PARENT);
    //ConstraintLayout CajaConfiguracion
    CoordinatorLayout.LayoutParams CajaConfiguracionCL = new CoordinatorLayout.LayoutParams( CoordinatorLayout.LayoutParams.MATCH_PARENT,CoordinatorLayout.LayoutParams.MATCH_PARENT);
    //ConstraintLayout CajaIndicePartidas
    CoordinatorLayout.LayoutParams CajaIndicePartidasCL = new CoordinatorLayout.LayoutParams( CoordinatorLayout.LayoutParams.MATCH_PARENT,CoordinatorLayout.LayoutParams.MATCH_PARENT);
    //CorrdinatorLayout BtnIndice
    CoordinatorLayout.LayoutParams BtnIndiceCL = new CoordinatorLayout.LayoutParams( CoordinatorLayout.LayoutParams.MATCH_PARENT,CoordinatorLayout.LayoutParams.MATCH_PARENT);
    //CorrdinatorLayout BtnConfiguracion
    CoordinatorLayout.LayoutParams BtnConfiguracionCL = new CoordinatorLayout.LayoutParams( CoordinatorLayout.LayoutParams.MATCH_PARENT,CoordinatorLayout.LayoutParams.MATCH_PARENT);
    //CorrdinatorLayout BtnVolver
    CoordinatorLayout.LayoutParams BtnVolverCL = new CoordinatorLayout.LayoutParams( CoordinatorLayout.LayoutParams.MATCH_PARENT,CoordinatorLayout.LayoutParams.MATCH_PARENT);
    //DEFINIR MEDIDAS PARA EL 'TABLERO'
    AnchoTablero=AnchoEscaque*8;
    AltoTablero=AltoEscaque*8;
    // The comment box takes the height left after the board and a button bar one tenth of the
    // screen width tall. With a 1080 by 2000 usable area and 108-pixel squares, the board is 864
    // high, and the comment box is 2000 - 864 - 108 = 1028, set to 998 high at top 884. The button
    // bar sits at top 1892.
    AnchoCajaComentarios = AnchoPantalla;   AltoCajaComentarios = AltoPantalla - AltoTablero -(AnchoPantalla/10);
    AnchoCajabotones = AnchoPantalla;  AltoCajabotones =  AnchoPantalla/10;
    //MODIFICO LA Tablero
    TableroCL.leftMargin = (AnchoPantalla-AnchoEscaque*8)/2;   TableroCL.topMargin = 10;
    // Centres the board across the width: (1080 - 864) / 2 = 108 pixels from the left, with 10
    // pixels from the top.
    Tablero.setLayoutParams(TableroCL);
    //MODIFICO LA CajaComentarios.
    ScrollCL.leftMargin = 0;    ScrollCL.width=AnchoCajaComentarios; ScrollCL.topMargin = AltoTablero + 20; ScrollCL.height=AltoCajaComentarios-30 ;
    CajaComentarios.setLayoutParams(ScrollCL);
    //LAS MEDIDAS DE LA Cajabotones.
    TableroBotonesCL.leftMargin = 0;    TableroBotonesCL.width=AnchoCajabotones; TableroBotonesCL.topMargin = AltoPantalla - (AnchoPantalla/10) ; TableroBotonesCL.height=AltoCajabotones;
    Cajabotones.setLayoutParams(TableroBotonesCL);
    //LAS MEDIDAS DE BtnVolver.
    BtnVolverCL.leftMargin = AnchoPantalla*1/100 ;  BtnVolverCL.topMargin = (int) (AnchoPantalla*0.5/10);   BtnVolverCL.width=(AnchoPantalla/10)- AnchoPantalla*2/100;     BtnVolverCL.height=AnchoPantalla/10;
    BtnVolver.setLayoutParams(BtnVolverCL);
    //LAS MEDIDAS DE CajaConfiguracion.
    CajaConfiguracionCL.height=AltoPantalla-AltoCajabotones;
    CajaConfiguracion.setLayoutParams(CajaConfiguracionCL);
    //LAS MEDIDAS DE CajaIndicePartidas.
    CajaIndicePartidasCL.height=AltoPantalla-AltoCajabotones;
    // After the panels, the bar width is split 30/20/20/30 percent into back, settings, index and
    // forward. On 1080 pixels, that is 324, 216, 216 and 324 wide at left margins 0, 324, 540 and
    // 756.
    CajaIndicePartidas.setLayoutParams(CajaIndicePartidasCL);
    //LAS MEDIDAS DE BtnRetroceder.
    BtnRetrocederCL.leftMargin = 0;     BtnRetrocederCL.width=TableroBotonesCL.width*3/10;     BtnRetroceder.setLayoutParams(BtnRetrocederCL);
    //LAS MEDIDAS DE BtnConfiguracion.
    BtnConfiguracionCL.leftMargin = TableroBotonesCL.width*3/10;     BtnConfiguracionCL.width=TableroBotonesCL.width*2/10;     BtnConfiguracion.setLayoutParams(BtnConfiguracionCL);
    //LAS MEDIDAS DE BtnIndice.
    BtnIndiceCL.leftMargin = TableroBotonesCL.width*5/10;     BtnIndiceCL.width=TableroBotonesCL.width*2/10;     BtnIndice.setLayoutParams(BtnIndiceCL);
    //LAS MEDIDAS DE BtnAvanzar.
    BtnAvanzarCL.leftMargin = TableroBotonesCL.width*7/10;    BtnAvanzarCL.width=TableroBotonesCL.width*3/10; BtnAvanzar.setLayoutParams(BtnAvanzarCL);
    //MODIFICO EL PADDING DE LOS BOTONES
    BtnRetroceder.setPadding(0,0,0,0);   BtnAvanzar.setPadding(0,0,0,0);        BtnConfiguracion.setPadding(0,5,0,5);       BtnIndice.setPadding(0,0,0,0);
    // Passes the change type straight through, so only Inicial rebuilds the board and text, and
    // any other value just resizes the squares.
    CrearTablero(TipoCambio);
}
//************************************************************************************************************************************
public void PonerIndice(){
    // Rebuilds the index panel: a return image in a 100-pixel box at the right edge, the title
    // from the last index reply, then one tappable line per label-and-path pair of Indice. Tapping
    // a line closes the panel, scrolls the comments to the top and requests that path as a game.
    LinearLayout lin = findViewById(R.id.CapaIndice);
    lin.removeAllViews();
    //CAJA DEL BOTON VOLVER
    CoordinatorLayout LLVolver = new CoordinatorLayout(this);
    CoordinatorLayout.LayoutParams paramsLLVolver = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT,CoordinatorLayout.LayoutParams.WRAP_CONTENT);
    paramsLLVolver.leftMargin = AnchoPantalla - 100;
    paramsLLVolver.width = 100;
    paramsLLVolver.height = 100;
    LLVolver.setLayoutParams(paramsLLVolver);
    lin.addView(LLVolver);
    //PONER LA IMAGEN DE VOLVER
    ImageView imagenVolver = new ImageView(this);
    if(TemaUsuario.equals("TemaClaro")){
        imagenVolver.setImageResource(R.drawable.flechavolvertemaclaro);
    } else {
        imagenVolver.setImageResource(R.drawable.flechavolvertemaoscuro);
    }
    LLVolver.addView(imagenVolver);
    LLVolver.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent i = new Intent(Tablero_Analisis.this, Seleccion.class);
            startActivity(i);
        }
    });
    //TITULO DEL INDICE
    TextView titIndice = new TextView(CajaIndicePartidas.getContext());
    lin.addView(titIndice);
    titIndice.setText(TituloTema);
    titIndice.setTextColor(Color.parseColor(ColorTxt));
    titIndice.setTextSize(24);
    titIndice.setTypeface(Typeface.DEFAULT_BOLD);
    titIndice.setPadding(0,0,0,20);

    for (int j = 0; j < Indice.length; j +=2) {
        // Two fixed labels are left out of the list, so their paths are not requested from this
        // panel.
        if (Indice[j].equals("Indice") || Indice[j].equals("\u265f\ufe0e Biograf\u00eda")) {
        } else {
            TextView nombreIndice = new TextView(CajaIndicePartidas.getContext());
            lin.addView(nombreIndice);
            nombreIndice.setText(Indice[j]);
            nombreIndice.setTextColor(Color.parseColor(ColorTxt));
            nombreIndice.setTextSize(18);
            nombreIndice.setPadding(20,5, 0,5);
            // The listener outlives this loop pass, so it captures its own final copy of the path
            // for this line.
            final String UrlpedidaFinal= Indice[j+1];
            nombreIndice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MostrarOcultarIndice();
                    CajaComentariosScroll.fullScroll(Gravity.TOP);
                    PedirPartida(UrlpedidaFinal);
                }
            });
        }
    }
}
//************************************************************************************************************************************
   public RequestQueue rq; //Variable para usarla en PedirPartida(String String).
/**
 * Requests the index or a game and shows the loading screen until the reply is handled. All calls
 * share one request queue.
 */
public void PedirPartida(final String UrlNueva) { //PETICION A LA API AL SERVIDOR DE UNA PARTIDA.
     // The loading screen stays up until a reply is parsed, and during error retries it stays up
     // the whole time. ContJugada is reset at once, before any reply arrives.
     PantallaPresentacion.setVisibility(View.VISIBLE);
     ContJugada=0;
     //HAY QUE GUARDAR LOS DATOS MEDIANTE rq, PARA PODER USARLOS EN LA CLASE.
     if (rq == null) {
         // The queue is created on first use and reused by every later request, including the
         // delayed retries. onDestroy stops it.
         rq = Volley.newRequestQueue(this);
     }
     //CON StrJugador Y UrlNueva VOY A PEDIR UNA PARTIDA u INDICE AL SERVIDOR.
     String UrlPedirDatos = "https://www.ajedrez-app.example/Android/Academia/" + StrJugador + "/" + UrlNueva;
     // The request path ends with the player segment from the Intent and then either indice or a
     // path taken from Indice.
     JsonArrayRequest peticion = new JsonArrayRequest( Request.Method.GET, UrlPedirDatos, null, new Response.Listener<JSONArray>() {
         @Override
         public void onResponse(JSONArray response) {
             try {
                 // Both kinds of reply carry one JSON object as the first array element. Its
                 // fields are read as text, and Gson parses the array fields into String arrays.
                 if (UrlNueva == "indice" ) {
                     // An index reply gives the label-and-path array and the title, then hides the
                     // loading screen, opens the panel and draws the index.
                     JSONObject JSON = new JSONObject(response.get(0).toString());
                     Gson gsonI = new Gson();
                     Indice = gsonI.fromJson(JSON.getString("indice"), String[].class);
                     TituloTema = JSON.getString("Titulo");
                     PantallaPresentacion.setVisibility(View.GONE);
                     MostrarOcultarIndice(); //Abre el indice automaticamente.
                     PonerIndice();
                 } else {
                     //PETICION STRING TOOD EL TEXTO DE LA PGN PARTIDA
                     JSONObject JSON = new JSONObject(response.get(0).toString());
                     Gson gson = new Gson();
                     Partida = gson.fromJson(JSON.getString("PartidaPGN"), String[].class);
                     //PETICION STRING TOOD EL TEXTO DE LA COMENTARIOS
                     ComentariosPartida = gson.fromJson(JSON.getString("Notacion"), String[].class);
                     //COJO DE LA PETICIÓN LOS JUGADORES DE LA PARTIDA
                     JugadoresPartida = JSON.getString("Jugadores");
                     DireccionPartida = JSON.getString("Direccion");
                     //CALCULO POSICIONES
                     ConvertirFen(FENini);
                     //POSICION INICIAL
                     for (int i = 0;i < 64; i++){   Posicion[0][i] = Posini[i];}
                     List_comentId.clear();
                     List_JugadaPedidaPorClickId.clear();
                     PantallaPresentacion.setVisibility(View.GONE);
                     CalcularPosiciones();
                     OrganizarPantalla("Inicial");
                 }
             } catch (JSONException e) { throw new RuntimeException(e); }
         }
     }, new Response.ErrorListener() {
         // Any error reported by Volley repeats the same request after a pause of three seconds,
         // with no limit on attempts.
         @Override
         public void onErrorResponse(VolleyError error) {
             new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                 @Override
                 public void run() { PedirPartida(UrlNueva); }//ES PARA REPETIR LA PETICIÓN EN CASO DE DAR ERROR.
             }, 3000);
         }
     });
     //CON rq AÑADO LOS ARCHIVOS REQUEST EN UNA COLA.
     rq.add(peticion);
}
//************************************************************************************************************************************
}
