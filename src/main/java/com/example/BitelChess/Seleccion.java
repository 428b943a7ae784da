package com.example.BitelChess;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//Esta clase es para mostrar la pantalla de Selección de Analisis

public class Seleccion extends AppCompatActivity {

    public RequestQueue rq;

    //Variables para las listas
    String[] ArrayJugadoresModernos;
    String[] ArrayJugadoresClasicos;
    String[] ArrayTemasEstrategia;
    String[] ArrayAnuncios;

    //BOTONES
    Button BtnJugadores;
    Button BtnEstrategia;

    //Capas
    ScrollView ScrollListaEstrategia;
    ScrollView ScrollListaJugadores;
    ConstraintLayout PantallaEntrada;
    ConstraintLayout PantallaSeleccion;
    LinearLayout CapaEstrategia;
    LinearLayout CapaListaJugadores;
    LinearLayout LLVAnuncios;
    ScrollView ScrollAnuncio;

    //Variable para controlar la visibilidad de las listas
    Boolean VisibilidadScrollListaEstrategia = false;
    Boolean VisibilidadScrollListaJugadores = false;
    String TemaUsuario;
    String FondoTema;
    String ColorTxt;

    //Colores de fondo de pantalla (Temas)
    String FondoTemaClaro = "#EFEAE7";
    String ColorTxtTemaClaro = "#FF141414"; // Color del texto
    String FondoTemaOscuro = "#273342";
    String ColorTxtTemaOscuro = "#9cacb7"; // Color del texto

    /**
     * Intent extra key; its value is the link paired with the tapped name.
     */
    public static final String TEMA = "tema"; // Con esta variable le pasamos a la Activity tema el link para realizar la peticion de la API

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seleccion);

        // --------------Carga de los Layout---------------------------
        PantallaSeleccion = findViewById(R.id.PantallaSeleccion);
        PantallaEntrada = findViewById(R.id.PantallaEntrada);
        ScrollAnuncio = findViewById(R.id.ScrollAnuncio);
        LLVAnuncios = findViewById(R.id.LLVAnuncios);
        ScrollListaEstrategia = findViewById(R.id.ScrollListaEstrategia);
        ScrollListaJugadores = findViewById(R.id.ScrollListaJugadores);
        CapaEstrategia = findViewById(R.id.CapaEstrategia);
        CapaListaJugadores = findViewById(R.id.CapaListaJugadores);
        BtnJugadores = findViewById(R.id.BtnJugadores);
        BtnEstrategia = findViewById(R.id.BtnEstrategia);

        //----------OBTENEMOS LAS PREFERENCIAS---------------
        SharedPreferences preferences = getSharedPreferences("PrefeTema", Context.MODE_PRIVATE);
        // Defaults to the light theme; any stored value other than "TemaClaro" selects the dark
        // one.
        TemaUsuario = preferences.getString("TemaUsuario","TemaClaro");
        //ESTABLECEMOS EL TEMA----------------
        if(TemaUsuario.equals("TemaClaro")){
            FondoTema = FondoTemaClaro;
            ColorTxt = ColorTxtTemaClaro;
        }else { //SI NO ES EL TEMA CLARO PONGO EL OSCURO
            FondoTema = FondoTemaOscuro;
            ColorTxt = ColorTxtTemaOscuro;
        }
        // The theme is applied before the lists are built, because PonerListas reads ColorTxt for
        // every title and row.
        PantallaSeleccion.setBackgroundColor(Color.parseColor(FondoTema));
        ScrollListaEstrategia.setBackgroundColor(Color.parseColor(FondoTema));
        ScrollListaJugadores.setBackgroundColor(Color.parseColor(FondoTema));

        //------------Limpiar las listas---------------------------
        CapaListaJugadores.removeAllViews();
        CapaEstrategia.removeAllViews();

        //-------------------Pedir Listas----------------------------------
        PedirListas();

        //----------------ESCUCHADORES DE LOS BOTONES------------------------
        BtnJugadores.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MostrarOcultar("Jugadores");
            }
        });
        BtnEstrategia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MostrarOcultar("Estrategia");
            }
        });
    } //-----Fin del OnCreate---------------------

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the queue's threads with the screen.
        rq.stop();
    }

    //---------------METODO PARA MOSTRAR U OCULTAR LAS LISTAS--------------------
    public void MostrarOcultar(String Tipo){

        // Showing one list always hides the other, so at most one is visible; pressing the same
        // button again hides it.
        if(Tipo.equals("Jugadores")){
            if(VisibilidadScrollListaJugadores == false){
                ScrollListaJugadores.setVisibility(View.VISIBLE);
                VisibilidadScrollListaJugadores = true;
                ScrollListaEstrategia.setVisibility(View.GONE);
                VisibilidadScrollListaEstrategia = false;
            }else{
                ScrollListaJugadores.setVisibility(View.GONE);
                VisibilidadScrollListaJugadores = false;
            }
        }else if(Tipo.equals("Estrategia")){
            if(VisibilidadScrollListaEstrategia == false){
                ScrollListaEstrategia.setVisibility(View.VISIBLE);
                VisibilidadScrollListaEstrategia = true;
                ScrollListaJugadores.setVisibility(View.GONE);
                VisibilidadScrollListaJugadores = false;
            }else{
                ScrollListaEstrategia.setVisibility(View.GONE);
                VisibilidadScrollListaEstrategia = false;
            }
        }
    }
    //---------------------METODO PARA PEDIR LAS LISTAS DE LA API-----------------------------------------
    public void PedirListas(){
        // One queue serves every call, including each retry from the error listener.
        if (rq == null) {
            rq = Volley.newRequestQueue(this);
        }
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, "https://www.academy.example/Android/Academia/Listas/", null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    // Only the first element of the response is read. An empty array makes get(0)
                    // throw, and that is rethrown unchecked.
                    JSONObject jsonObject = new JSONObject(response.get(0).toString());
                    Gson gson = new Gson();
                    // Each field holds a JSON array encoded as a string. A missing key throws
                    // JSONException the same way.
                    ArrayAnuncios = gson.fromJson(jsonObject.getString("Anuncios"), String[].class);
                    ArrayJugadoresClasicos = gson.fromJson(jsonObject.getString("ListaJugadoresClasicos"), String[].class);
                    ArrayJugadoresModernos = gson.fromJson(jsonObject.getString("ListaJugadoresModernos"), String[].class);
                    ArrayTemasEstrategia = gson.fromJson(jsonObject.getString("ListaTemasEstrategia"), String[].class);
                    // Classic players must come before modern ones: both append to the same
                    // layout, and the modern title's top padding of 30 separates it from the list
                    // above.
                    PonerListas("Jugadores_Clasicos");
                    PonerListas("Jugadores_Modernos");
                    PonerListas("Temas_Estrategia");
                    PonerAnuncio();
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Retries after a pause of three seconds, with no limit.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PedirListas();
                    }
                }, 3000);
            }
        });
        rq.add(request);
    }
    //--------------METODO PARA METER EL ANUNCIO-------------------------------------------------------------
    public void PonerAnuncio(){
        // Ad boxes use fixed colors, not the user's theme.
        for(int i = 0; i < ArrayAnuncios.length; i++) {
            TextView CajaAnuncio = new TextView(this);
            CajaAnuncio.setText(ArrayAnuncios[i]);
            CajaAnuncio.setTextSize(22);
            CajaAnuncio.setTextColor(Color.parseColor("#273342"));
            CajaAnuncio.setBackgroundColor(Color.parseColor("#DA9F47"));
            LLVAnuncios.addView(CajaAnuncio); //AHORA AÑADO LA CAJA AL LAYOUT
            CajaAnuncio.setPadding(20, 20, 20, 0);
        }
    }
    //------------------METODO PARA METER LAS LISTAS----------------------------------------------------------
    public void PonerListas(String Lista){

        String[] ArrayLista;
        LinearLayout LayoutH;

        // This compares references, not contents. It matches only because the callers pass these
        // same literals; any other string falls through to the strategy branch.
        if(Lista == "Jugadores_Clasicos"){ //Es la de los jugadores clásicos
            ArrayLista = ArrayJugadoresClasicos;
            LayoutH = findViewById(R.id.CapaListaJugadores);
            // The context comes from the root view, which is this activity.
            TextView Titulo = new TextView(PantallaSeleccion.getContext());
            LayoutH.addView(Titulo); //Añadimos el Titulo (Jugadores Clasicos) a la lista
            Titulo.setText("Jugadores Clásicos");
            Titulo.setTextSize(24);
            Titulo.setTextColor(Color.parseColor(ColorTxt));
            Titulo.setTypeface(Typeface.DEFAULT_BOLD); //PONGO NEGRILLA AL TITULO
            Titulo.setPadding(0,0,5,10);
        }else if(Lista == "Jugadores_Modernos"){
            ArrayLista = ArrayJugadoresModernos;
            LayoutH = findViewById(R.id.CapaListaJugadores);
            TextView Titulo = new TextView(PantallaSeleccion.getContext());
            LayoutH.addView(Titulo); //Añadimos el Titulo (Jugadores Modernos) a la lista
            Titulo.setText("Jugadores Modernos");
            Titulo.setTextSize(24);
            Titulo.setTextColor(Color.parseColor(ColorTxt));
            Titulo.setTypeface(Typeface.DEFAULT_BOLD); //PONGO NEGRILLA AL TITULO
            Titulo.setPadding(0,30,5,10);
        }else{
            ArrayLista = ArrayTemasEstrategia;
            LayoutH = findViewById(R.id.CapaEstrategia);
            TextView Titulo = new TextView(PantallaSeleccion.getContext());
            LayoutH.addView(Titulo); //Añadimos el Titulo (Temas de estrategia) a la lista
            Titulo.setText("Temas de estrategia");
            Titulo.setTextSize(24);
            Titulo.setTextColor(Color.parseColor(ColorTxt));
            Titulo.setTypeface(Typeface.DEFAULT_BOLD); //PONGO NEGRILLA AL TITULO
            Titulo.setPadding(0,0,5,10);
        }
        for(int i = 0; i < ArrayLista.length; i++){
            // Odd indexes hold the link of the name before them, so only even indexes create a
            // row.
            if((i % 2) == 0){ //SO SON PARES CREA UNA CAJA DE TEXTO, PUES EL NOMBRE DEL TEMA/JUGADOR ESTA EN LA POSICIÓN PAR DEL ARRAY
                TextView Caja_Texto = new TextView(PantallaSeleccion.getContext());
                LayoutH.addView(Caja_Texto); //Añadimos la caja de texto
                Caja_Texto.setText(ArrayLista[i]);
                Caja_Texto.setTextSize(22);
                Caja_Texto.setTextColor(Color.parseColor(ColorTxt));
                Caja_Texto.setPadding(20,10,10,5);
                // The list alternates a name and its link, so the array must have an even length;
                // with an odd length, the last name reads past the end here.
                final String Linktema = ArrayLista[i+1]; //OBTENEMOS LA URL O LINK A LA API ASOCIADA AL BOTON QUE HE PULSADO

                Caja_Texto.setOnClickListener(new View.OnClickListener() { //Cuando pulsemos en algun nombre de jugador o tema de estrategia, se ejecutara esto
                    @Override
                    public void onClick(View view) {
                        Intent siguiente = new Intent(Seleccion.this, Tablero_Analisis.class); // Salvamos la actual actividad y nos vamos a la actividad Tablero
                        // Linktema was captured for this row, so each row opens its own link.
                        siguiente.putExtra(TEMA, Linktema);
                        startActivity(siguiente);
                    }
                });
            }
        }
        // This runs after every list, so the entry screen is already gone after the first one.
        PantallaEntrada.setVisibility(View.GONE); // Aqui hemos leido las peticiones de la Api, asi que Retiramos la pantalla de entrada que me servira de enlace y espera
    }
}
