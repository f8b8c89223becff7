/*
 * Shows the consulates of one country whose name arrives in the "nomePais" extra. The country is
 * found in the English or Portuguese static list in UtilFuncoes, chosen by LOCALE_UTILIZADO. When
 * no country matches, the list view gets no adapter and stays empty.
 */
package br.com.zenlara.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import br.com.zenlara.ui.adapters.AdaptadorListaConsulados;
import br.com.zenlara.ui.util.UtilFuncoes;
import br.com.zenlara.ui.vo.ConsuladoVO;
import br.com.zenlara.ui.vo.PaisVO;

import java.util.List;

public class ListaConsuladosActivity extends Activity {

    private List<ConsuladoVO> listaConsuladosEntrada;

    /**
     * Listview que apresenta a lista de consulados de um determinado país.
     */
    private ListView listaConsulados;

    private String nomePais;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        UtilFuncoes.atualizarLocaleUtilizado(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.lista_consulados);

        // Defaults to an empty name, which can only match a country whose name is blank after
        // trimming.
        nomePais = "";
        if (getIntent() != null && getIntent().getExtras() != null) {
            nomePais = getIntent().getExtras().getString("nomePais");
        }

        List<PaisVO> listaPaises = null;

        // LOCALE_UTILIZADO must be non-null here; the Portuguese list is used only for "pt_BR",
        // ignoring case and surrounding spaces.
        if (UtilFuncoes.LOCALE_UTILIZADO.trim().equalsIgnoreCase("pt_BR")) {
            listaPaises = UtilFuncoes.listaPaisesPt;
        } else {
            listaPaises = UtilFuncoes.listaPaisesEn;
        }

        for (PaisVO pais : listaPaises) {
            // The first match wins, found by a trimmed, case-insensitive comparison: the extra
            // "Chile" matches a stored " chile ". A null extra never matches, because
            // equalsIgnoreCase(null) is false.
            if (pais.getNomePais().trim().equalsIgnoreCase(nomePais)) {
                listaConsuladosEntrada = pais.getListaConsulados();
                break;
            }
        }

        // Stays null when nothing matched, and then no adapter is set.
        if (listaConsuladosEntrada != null) {
            listaConsulados = (ListView) findViewById(R.id.listaConsulados);
            AdaptadorListaConsulados adaptador = new AdaptadorListaConsulados(this,
                    listaConsuladosEntrada);
            listaConsulados.setAdapter(adaptador);
        }
    }
}
