/*
 * Lists unit types in a ListView, and each row shows a title and an image from a TipoUnidadeVO. A
 * tap on any row builds an AlertDialog. The dialog's ListView is filled by an
 * AdaptadorListaUnidades over the shared UtilFuncoes.listaUnidadesPoliciais, so that list must be
 * set before the first tap. Only the dialog title depends on which type was tapped.
 */
package br.com.zenlara.ui.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import br.com.zenlara.ui.R;
import br.com.zenlara.ui.util.UtilFuncoes;
import br.com.zenlara.ui.vo.TipoUnidadeVO;

import java.util.List;

/**
 * Adapter for unit types. A row shows the type's title and image. Tapping it lists the police
 * units of UtilFuncoes.listaUnidadesPoliciais in a dialog.
 */
public class AdaptadorTipoUnidades extends BaseAdapter {

    /**
     * The list is stored as passed, so later changes to it show after the next refresh. getCount
     * and getItem need it to be non-null.
     */
    private List<TipoUnidadeVO> listaTipoUnidades;
    private Context context;
    /**
     * A new builder replaces this on every tap, so it holds nothing from one tap to the next.
     */
    private AlertDialog.Builder dialogUnidades;

    public AdaptadorTipoUnidades(List<TipoUnidadeVO> listaTipoUnidades, Context context) {

        this.listaTipoUnidades = listaTipoUnidades;
        this.context = context;
    }

    @Override
    public int getCount() {
        return listaTipoUnidades.size();
    }

    @Override
    public Object getItem(int indice) {
        return listaTipoUnidades.get(indice);
    }

    @Override
    public long getItemId(int indice) {
        // The position doubles as the id, so an id stays tied to an item only while the list order
        // stays the same.
        return indice;
    }

    @Override
    public View getView(int indice, View view, ViewGroup viewGroup) {

        final TipoUnidadeVO tipoUnidade = (TipoUnidadeVO) getItem(indice);

        View pagina = null;

        // A recycled row is refilled in place, so every view it shows must be set again below,
        // including the click listener.
        if (view != null) {

            pagina = view;

        } else {

            pagina = LayoutInflater.from(context).inflate(R.layout.item_tipo_unidade, null);

        }

        TextView tituloTipoUnidade = (TextView) pagina.findViewById(R.id.tituloTipoUnidade);

        tituloTipoUnidade.setText(tipoUnidade.getTituloTipoUnidade());

        ImageView iconeUnidade = (ImageView) pagina.findViewById(R.id.iconeUnidade);

        iconeUnidade.setImageResource(tipoUnidade.getImagemUnidade());

        // The listener is set again on every call. That way a recycled row opens the dialog for
        // the type now at its position, captured through the final tipoUnidade.
        pagina.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View vista) {

                // The units are listed the way a consulate's phones are: a dialog holding a list,
                // whose rows open AdaptadorListaUnidades' options.
                dialogUnidades = new AlertDialog.Builder(context);

                dialogUnidades.setTitle(tipoUnidade.getTituloTipoUnidade());

                View paginaListaUnidades = LayoutInflater.from(context).inflate(R.layout.lista_postos_policiais, null);

                ListView listaUnidades = (ListView) paginaListaUnidades.findViewById(R.id.listaUnidades);

                // Every type shows this same shared unit list; only the title set above differs.
                listaUnidades.setAdapter(new AdaptadorListaUnidades(UtilFuncoes.listaUnidadesPoliciais, context));

                dialogUnidades.setCancelable(true);
                dialogUnidades.setView(paginaListaUnidades);

                dialogUnidades.show();

            }
        });

        return pagina;
    }
}
