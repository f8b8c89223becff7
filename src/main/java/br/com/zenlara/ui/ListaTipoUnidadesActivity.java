/*
 * Sets up a fullscreen screen with no title bar that lists categories of units. Each onCreate
 * replaces the shared static UtilFuncoes.listaUnidadesPoliciais with four fixed UnidadeVO entries,
 * which other code can read from there. The ListView's adapter gets a separate one-item list
 * holding a single TipoUnidadeVO category. When instance state is saved, the app's locale is
 * refreshed through UtilFuncoes.
 */
package br.com.zenlara.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import br.com.zenlara.ui.adapters.AdaptadorTipoUnidades;
import br.com.zenlara.ui.util.UtilFuncoes;
import br.com.zenlara.ui.vo.TipoUnidadeVO;
import br.com.zenlara.ui.vo.UnidadeVO;

import java.util.ArrayList;
import java.util.List;

public class ListaTipoUnidadesActivity extends Activity {

	@Override
	protected void onSaveInstanceState(Bundle outState) {

		// The superclass call runs first, so the locale refresh happens after the framework has
		// stored its own state.
		super.onSaveInstanceState(outState);
		
		/* 
		 * Chama o método para realizar a atualização do Locale utilizado pela aplicação.
		 */
		UtilFuncoes.atualizarLocaleUtilizado(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must be called before setContentView, or Android throws an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.lista_postos_policiais);

		ListView listaUnidades = (ListView) findViewById(R.id.listaUnidades);

		List<TipoUnidadeVO> listaTipoUnidade = new ArrayList<TipoUnidadeVO>();

		// A new list is assigned on each onCreate, so recreating the activity does not duplicate
		// the four units.
		UtilFuncoes.listaUnidadesPoliciais = new ArrayList<UnidadeVO>();

		UnidadeVO unidade = new UnidadeVO();
		unidade.setEndereco("Rua Modelo, 100 - Bairro Modelo");
		unidade.setTelefone("(00) 0000-0001");
		unidade.setEmail("email modelo");

		UtilFuncoes.listaUnidadesPoliciais.add(unidade);

		UnidadeVO unidade1 = new UnidadeVO();
		unidade1.setEndereco("Parque Modelo - Pavilh\u00f5es de Exemplo");
		unidade1.setTelefone("(00) 0000-0002");
		unidade1.setEmail("email modelo");

		UtilFuncoes.listaUnidadesPoliciais.add(unidade1);

		UnidadeVO unidade2 = new UnidadeVO();
		unidade2.setEndereco("Terminal Modelo A");
		unidade2.setTelefone("(00) 0000-0003");
		unidade2.setEmail("email modelo");

		UtilFuncoes.listaUnidadesPoliciais.add(unidade2);

		UnidadeVO unidade3 = new UnidadeVO();
		unidade3.setEndereco("Terminal Modelo B");
		unidade3.setTelefone("(00) 0000-0004");
		unidade3.setEmail("email modelo");

		UtilFuncoes.listaUnidadesPoliciais.add(unidade3);

		// This is the only category built, so the list shows one row; the four units stay in the
		// static list and are not passed to the adapter.
		TipoUnidadeVO tipoUnidade = new TipoUnidadeVO();
		tipoUnidade.setTituloTipoUnidade(getString(R.string.unidadeDeatur));
		tipoUnidade.setImagemUnidade(R.drawable.icone_deatur);

		listaTipoUnidade.add(tipoUnidade);

		AdaptadorTipoUnidades adaptador = new AdaptadorTipoUnidades(
				listaTipoUnidade, this);

		listaUnidades.setAdapter(adaptador);

	}

}
