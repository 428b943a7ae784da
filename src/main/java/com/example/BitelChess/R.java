package com.example.BitelChess;

public final class R {

    public static final class color {
        public static int black = 2131034145;
        public static int white = 2131034881;

        private color() {
        }
    }

    public static final class dimen {
        public static int fab_margin = 2131099792;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ab = 2131165225;
        public static int an = 2131165305;
        public static int cb = 2131165316;
        public static int cn = 2131165317;
        public static int db = 2131165318;
        public static int dn = 2131165324;
        public static int engranajetemaclaro = 2131165325;
        public static int engranajetemaoscuro = 2131165326;
        public static int flechaderechatemaclaro = 2131165327;
        public static int flechaderechatemaoscuro = 2131165328;
        public static int flechaizqtemaclaro = 2131165329;
        public static int flechaizqtemaoscuro = 2131165330;
        public static int flechavolvertemaclaro = 2131165331;
        public static int flechavolvertemaoscuro = 2131165332;
        public static int ic_launcher_background = 2131165337;
        public static int ic_launcher_foreground = 2131165338;
        public static int indicetemaclaro = 2131165347;
        public static int indicetemaoscuro = 2131165348;
        public static int logo = 2131165349;
        public static int pb = 2131165421;
        public static int pn = 2131165422;
        public static int rb = 2131165423;
        public static int rn = 2131165424;
        public static int tb = 2131165425;
        public static int tn = 2131165427;

        private drawable() {
        }
    }

    public static final class font {
        public static int icomoon_regular = 2131230720;

        private font() {
        }
    }

    public static final class id {
        public static int AvisoEntrada = 2131296257;
        public static int BtnAvanzar = 2131296260;
        public static int BtnEstrategia = 2131296261;
        public static int BtnIndice = 2131296262;
        public static int BtnJugadores = 2131296263;
        public static int BtnListo = 2131296264;
        public static int BtnRetroceder = 2131296265;
        public static int BtnVolver = 2131296266;
        public static int CajaComentarios = 2131296268;
        public static int CajaComentariosScroll = 2131296269;
        public static int CajaConfiguracion = 2131296270;
        public static int CajaIndicePartidas = 2131296271;
        public static int Cajabotones = 2131296272;
        public static int CapaEstrategia = 2131296273;
        public static int CapaIndice = 2131296274;
        public static int CapaListaJugadores = 2131296275;
        public static int FlechaAvanzarJugada = 2131296277;
        public static int FlechaRetroJugada = 2131296278;
        public static int FlechaVolver = 2131296279;
        public static int FondoLogo = 2131296280;
        public static int ImgConfig = 2131296281;
        public static int ImgIndice = 2131296282;
        public static int LL1 = 2131296283;
        public static int LLVAnuncios = 2131296284;
        public static int PantallaEntrada = 2131296287;
        public static int PantallaPresentacion = 2131296288;
        public static int PantallaSeleccion = 2131296289;
        public static int PantallaTablero = 2131296290;
        public static int ScrollAnuncio = 2131296296;
        public static int ScrollListaEstrategia = 2131296297;
        public static int ScrollListaJugadores = 2131296298;
        public static int SwitchSonido = 2131296299;
        public static int SwitchTema = 2131296300;
        public static int Tablero = 2131296303;
        public static int btnConfiguracion = 2131296389;
        public static int seekBarAnimacion = 2131296681;
        public static int seekBarBoardSize = 2131296682;
        public static int seekBarFontSize = 2131296683;
        public static int tvAnima = 2131296773;
        public static int tvAvisoTablero = 2131296774;
        public static int tvClaro = 2131296775;
        public static int tvOscuro = 2131296776;
        public static int tvSonido = 2131296777;
        public static int tvTamLetra = 2131296778;
        public static int tvTamaTabl = 2131296779;
        public static int tvTema = 2131296780;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_seleccion = 2131492892;
        public static int activity_tablero_analisis = 2131492893;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;
        public static int icono = 2131623938;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int jugada_buena = 2131755008;
        public static int jugada_comer = 2131755009;

        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 2131820572;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_Kkkkkkkkk = 2131886169;
        public static int Theme_Kkkkkkkkk = 2131886632;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;

        private xml() {
        }
    }

    private R() {
    }
}
