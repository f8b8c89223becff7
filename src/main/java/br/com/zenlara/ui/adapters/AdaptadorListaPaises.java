/*
 * Supplies list rows for countries, each showing a flag drawable looked up by name and the country
 * name. A tap on the row's containerPais layout starts ListaConsuladosActivity with the country
 * name in its extras under the key nomePais.
 */
package br.com.zenlara.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.zenlara.ui.ListaConsuladosActivity;
import br.com.zenlara.ui.R;
import br.com.zenlara.ui.util.UtilFuncoes;
import br.com.zenlara.ui.vo.PaisVO;

import java.util.List;

public class AdaptadorListaPaises extends BaseAdapter {

    private Context context;
    private List<PaisVO> listaPaises;

    public AdaptadorListaPaises(Context context, List<PaisVO> listaPaises) {
        this.context = context;
        this.listaPaises = listaPaises;
    }

    @Override
    public int getCount() {
        return listaPaises.size();
    }

    @Override
    public Object getItem(int indice) {
        return listaPaises.get(indice);
    }

    @Override
    public long getItemId(int indice) {
        return indice;
    }

    @Override
    public View getView(int posicao, View view, ViewGroup viewGroup) {

        // The final local lets the click listener capture this row's country rather than reading
        // the list again at tap time.
        final PaisVO pais = (PaisVO) getItem(posicao);

        View paginaPais;

        // Recycled rows are reused; the image, the name and the listener are all set again below,
        // so nothing of the previous country remains.
        if (view != null) {

            paginaPais = view;
        } else {

            paginaPais = LayoutInflater.from(context).inflate(R.layout.item_pais, null);
        }

        ImageView imagemPais = (ImageView) paginaPais.findViewById(R.id.imagemPais);

        // The flag drawable is looked up by the name from getImagemBandeira. getIdentifier returns
        // 0 when no drawable has that name; the image is then cleared, so that a reused row does
        // not keep the previous flag.
        int idImagem = context.getResources().getIdentifier(pais.getImagemBandeira(), "drawable", context.getPackageName());

        if (idImagem != 0) {
            // The bitmap comes from UtilFuncoes.decodeSampledBitmapFromResource with the arguments
            // 100 and 100, instead of being set from the resource id directly.
            imagemPais.setImageBitmap(UtilFuncoes.decodeSampledBitmapFromResource(context.getResources(), idImagem, 100, 100));
        } else {
            imagemPais.setImageDrawable(null);
        }

        TextView labelNomePais = (TextView) paginaPais.findViewById(R.id.labelNomePais);

        labelNomePais.setText(pais.getNomePais());

        RelativeLayout containerPais = (RelativeLayout) paginaPais.findViewById(R.id.containerPais);

        // The listener is attached to containerPais, not to the row view itself, and a new one
        // replaces any earlier listener on a recycled row.
        containerPais.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View vista) {

                Bundle dadosPais = new Bundle();

                // Only the name goes into the Bundle; the started activity gets no other country
                // data from this intent.
                dadosPais.putString("nomePais", pais.getNomePais());

                Intent intentConsulado = new Intent(context, ListaConsuladosActivity.class);
                intentConsulado.putExtras(dadosPais);
                context.startActivity(intentConsulado);
            }
        });

        return paginaPais;
    }
}
