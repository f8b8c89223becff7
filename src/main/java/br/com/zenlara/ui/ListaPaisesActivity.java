/*
 * Shows every country of the list for the current language, sorted, in a list view. The list is
 * picked from UtilFuncoes by LOCALE_UTILIZADO, exactly as the consulate screen picks it.
 */
package br.com.zenlara.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import br.com.zenlara.ui.adapters.AdaptadorListaPaises;
import br.com.zenlara.ui.util.UtilFuncoes;
import br.com.zenlara.ui.vo.PaisVO;

import java.util.Collections;
import java.util.List;

/**
 * Tela que exibe a lista de paises.
 */
public class ListaPaisesActivity extends Activity {

    /**
     * Context da classe.
     */
    private Context context = this;

    /**
     * Hands the activity to UtilFuncoes.atualizarLocaleUtilizado after the base class has saved
     * its state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        UtilFuncoes.atualizarLocaleUtilizado(this);
    }

    /**
     * Metodo inicial da tela.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.lista_paises);

        List<PaisVO> listaPaises = null;

        // Any value other than "pt_BR", ignoring case and spaces, selects the English list.
        if (UtilFuncoes.LOCALE_UTILIZADO.trim().equalsIgnoreCase("pt_BR")) {
            listaPaises = UtilFuncoes.listaPaisesPt;
        } else {
            listaPaises = UtilFuncoes.listaPaisesEn;
        }

        // Sorts the shared static list in place by PaisVO's natural order, so every later reader
        // of that list sees it sorted too.
        Collections.sort(listaPaises);

        // The adapter gets the same list object, not a copy, so its rows follow the order just
        // set.
        AdaptadorListaPaises adaptadorPaises = new AdaptadorListaPaises(context, listaPaises);

        ListView listaViewPaises = (ListView) findViewById(R.id.listaPaises);
        listaViewPaises.setAdapter(adaptadorPaises);

    }

}
