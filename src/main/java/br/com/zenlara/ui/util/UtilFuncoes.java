/*
 * Holds app-wide static state and helpers: the chosen language code, the country lists read from
 * localized XML assets, the police units and the device position. A location listener keeps the
 * position current. Screens read and write these statics directly, so their values outlive any one
 * screen and depend on call order. The position stays null until buscarPosicaoCorrente has found a
 * fix, and LOCALE_UTILIZADO must be set before atualizarLocaleUtilizado reapplies it. The other
 * methods are stateless checks and text or bitmap conversions.
 */
package br.com.zenlara.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Xml;

import br.com.zenlara.ui.vo.ConsuladoVO;
import br.com.zenlara.ui.vo.EmailVO;
import br.com.zenlara.ui.vo.PaisVO;
import br.com.zenlara.ui.vo.TelefoneVO;
import br.com.zenlara.ui.vo.UnidadeVO;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Funcoes e dados compartilhados pelas telas do App.
 */
public class UtilFuncoes {

    /**
     * Idioma escolhido, "pt_BR" ou "en_US". Decide qual lista de paises as telas leem.
     */
    public static String LOCALE_UTILIZADO = "en_US";

    /**
     * Paises lidos do arquivo em portugues.
     */
    public static List<PaisVO> listaPaisesPt;

    /**
     * Paises lidos do arquivo em ingles.
     */
    public static List<PaisVO> listaPaisesEn;

    /**
     * Unidades policiais, montadas por ListaTipoUnidadesActivity.
     */
    public static List<UnidadeVO> listaUnidadesPoliciais;

    /**
     * Posicao corrente do aparelho. Ficam nulas enquanto nenhuma posicao e conhecida.
     */
    public static Double latitudeCorrente;
    /**
     * These are boxed Double rather than double so that null can mean no fix yet; callers must
     * check both before using them.
     */
    public static Double longitudeCorrente;

    /**
     * Mantem a posicao corrente atualizada a cada nova posicao recebida.
     */
    private static LocationListener ouvintePosicao = new LocationListener() {

        @Override
        public void onLocationChanged(Location location) {
            guardarPosicao(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * Both coordinates are always written together, so they come from the same fix.
     */
    private static void guardarPosicao(Location location) {
        latitudeCorrente = location.getLatitude();
        longitudeCorrente = location.getLongitude();
    }

    /**
     * Guarda a ultima posicao conhecida dos provedores ativos, se houver, e passa a seguir as
     * novas posicoes que eles enviarem.
     */
    public static void buscarPosicaoCorrente(Context context) {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);

        // getProviders(true) returns enabled providers only. With none enabled, nothing is stored
        // or registered and the position stays as it was.
        for (String provedor : locationManager.getProviders(true)) {
            Location ultimaPosicao = locationManager.getLastKnownLocation(provedor);
            // getLastKnownLocation returns null for a provider with no cached fix, and then the
            // stored position is left untouched. When several providers have a fix, the last one
            // in the loop wins.
            if (ultimaPosicao != null) {
                guardarPosicao(ultimaPosicao);
            }
            // A minimum time and distance of 0 asks for every update. Without a Looper argument,
            // the platform delivers callbacks on the calling thread's Looper. It throws
            // SecurityException if location permission has not been granted.
            locationManager.requestLocationUpdates(provedor, 0, 0, ouvintePosicao);
        }
    }

    /**
     * Le o arquivo de paises do idioma ("pt_BR" ou "en_US") nos assets do App. Cada pais traz
     * nome e bandeira, e cada consulado seus campos como atributos e seus telefones e emails
     * como elementos.
     */
    public static List<PaisVO> leitorArquivoXml(Context context, String locale) {
        List<PaisVO> listaPaises = new ArrayList<PaisVO>();
        try {
            // For example, locale "pt_BR" opens paises_pt_BR.xml from the assets.
            InputStream arquivo = context.getAssets().open("paises_" + locale + ".xml");
            XmlPullParser leitor = Xml.newPullParser();
            leitor.setInput(arquivo, "UTF-8");

            PaisVO pais = null;
            ConsuladoVO consulado = null;

            // The parser walks forward and handles each start tag once, skipping end tags, text
            // and other events. A consulado attaches to the most recent pais, and a telefone or
            // email to the most recent consulado, so the file must nest them in that order.
            while (leitor.next() != XmlPullParser.END_DOCUMENT) {
                if (leitor.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = leitor.getName();

                if (tag.equals("pais")) {
                    pais = new PaisVO();
                    // getAttributeValue returns null for a missing attribute, so absent fields
                    // stay null in the VO.
                    pais.setNomePais(leitor.getAttributeValue(null, "nome"));
                    pais.setImagemBandeira(leitor.getAttributeValue(null, "bandeira"));
                    pais.setListaConsulados(new ArrayList<ConsuladoVO>());
                    listaPaises.add(pais);
                } else if (tag.equals("consulado")) {
                    consulado = new ConsuladoVO();
                    consulado.setNomeConsulado(leitor.getAttributeValue(null, "nome"));
                    consulado.setEndereco(leitor.getAttributeValue(null, "endereco"));
                    consulado.setCep(leitor.getAttributeValue(null, "cep"));
                    consulado.setFax(leitor.getAttributeValue(null, "fax"));
                    consulado.setGeral(leitor.getAttributeValue(null, "geral"));
                    consulado.setHonorario(leitor.getAttributeValue(null, "honorario"));
                    consulado.setUrlSite(leitor.getAttributeValue(null, "site"));
                    consulado.setNomeChefia(leitor.getAttributeValue(null, "chefia"));
                    consulado.setObservacao(leitor.getAttributeValue(null, "observacao"));
                    consulado.setExpediente(leitor.getAttributeValue(null, "expediente"));
                    consulado.setJurisdicao(leitor.getAttributeValue(null, "jurisdicao"));
                    consulado.setListaTelefones(new ArrayList<TelefoneVO>());
                    consulado.setListaEmails(new ArrayList<EmailVO>());
                    pais.getListaConsulados().add(consulado);
                } else if (tag.equals("telefone")) {
                    TelefoneVO telefone = new TelefoneVO();
                    // nextText reads the element's text and leaves the parser on its end tag.
                    telefone.setTelefone(leitor.nextText());
                    consulado.getListaTelefones().add(telefone);
                } else if (tag.equals("email")) {
                    EmailVO email = new EmailVO();
                    email.setEmail(leitor.nextText());
                    consulado.getListaEmails().add(email);
                }
            }
            arquivo.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listaPaises;
    }

    /**
     * Troca o idioma dos textos do App, na tela passada e nas que forem abertas depois. Exemplo:
     * new Locale("pt", "BR").
     */
    public static void alterarLocale(Activity activity, Locale locale) {
        Resources recursos = activity.getResources();
        // A copy is edited so that the change takes effect only through updateConfiguration.
        Configuration configuracao = new Configuration(recursos.getConfiguration());
        configuracao.locale = locale;
        recursos.updateConfiguration(configuracao, recursos.getDisplayMetrics());
    }

    /**
     * Aplica de novo o LOCALE_UTILIZADO ("pt_BR" vira idioma "pt" e pais "BR"), para que uma tela
     * recriada mantenha o idioma.
     */
    public static void atualizarLocaleUtilizado(Activity activity) {
        // The code needs a language and a country joined by "_", so "en_US" gives new Locale("en",
        // "US"). A value without "_" makes partes[1] throw ArrayIndexOutOfBoundsException.
        String[] partes = LOCALE_UTILIZADO.split("_");
        alterarLocale(activity, new Locale(partes[0], partes[1]));
    }

    /**
     * Indica se o aparelho pode fazer ligacoes.
     */
    public static boolean verificaTelefonia(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    /**
     * Indica se ha uma conexao de rede ativa.
     */
    public static boolean verificaConexao(Context context) {
        ConnectivityManager conectividade = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo rede = conectividade.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when no network is active, and that counts as not
        // connected.
        return rede != null && rede.isConnected();
    }

    /**
     * Deixa o telefone como o discador o recebe: so os digitos, mantendo um "+" inicial.
     * Exemplo: "+55 (21) 2222-3333" da "+552122223333".
     */
    public static String formataTelefoneApresentacao(String telefone) {
        // Another example: " +1 (555) 010" gives the digits "1555010". The trim lets a space
        // before the "+" be ignored, so the result is "+1555010". A "+" anywhere but the start is
        // dropped.
        String digitos = telefone.replaceAll("[^0-9]", "");
        return telefone.trim().startsWith("+") ? "+" + digitos : digitos;
    }

    /**
     * Decodifica a imagem com a maior reducao em potencia de dois que ainda a mantenha com pelo
     * menos a largura e a altura pedidas.
     */
    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth,
            int reqHeight) {
        BitmapFactory.Options opcoes = new BitmapFactory.Options();
        // With inJustDecodeBounds set, this first decode only fills outWidth and outHeight and
        // allocates no pixels.
        opcoes.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, opcoes);

        int reducao = 1;
        // Halving continues while both halved sides still reach the request. Example: a 1000x800
        // image with 200x200 requested. A factor of 2 gives 500x400 and 4 gives 250x200, but 8
        // would give 125 wide, below 200, so inSampleSize ends at 4.
        while (opcoes.outWidth / (reducao * 2) >= reqWidth
                && opcoes.outHeight / (reducao * 2) >= reqHeight) {
            reducao *= 2;
        }

        opcoes.inSampleSize = reducao;
        opcoes.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, opcoes);
    }

    /**
     * Retira os acentos do texto: "Áustria" da "Austria".
     */
    public static String removerAcentos(String texto) {
        // NFD splits an accented letter into its base letter followed by combining marks, and the
        // regex then removes the marks, so "ç" becomes "c". Letters with no decomposition, such as
        // "ø", are left as they are.
        return Normalizer.normalize(texto, Normalizer.Form.NFD).replaceAll(
                "\\p{InCombiningDiacriticalMarks}+", "");
    }
}
