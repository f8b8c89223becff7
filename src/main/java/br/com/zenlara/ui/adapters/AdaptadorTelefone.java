/*
 * Supplies the rows of the phone choice dialog used by AdaptadorListaConsulados, one TelefoneVO
 * number per row. Tapping a row opens the dialer through ACTION_DIAL, which fills in the number
 * but does not place the call.
 */
package br.com.zenlara.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.zenlara.ui.R;
import br.com.zenlara.ui.util.UtilFuncoes;
import br.com.zenlara.ui.vo.TelefoneVO;

import java.util.List;

public class AdaptadorTelefone extends BaseAdapter {

    private List<TelefoneVO> listaTelefone;
    private Context context;

    public AdaptadorTelefone(List<TelefoneVO> listaTelefone, Context context) {


        this.listaTelefone = listaTelefone;
        this.context = context;

    }

    @Override
    public int getCount() {
        return listaTelefone.size();
    }

    @Override
    public Object getItem(int indice) {
        return listaTelefone.get(indice);
    }

    @Override
    public long getItemId(int indice) {

        return indice;
    }

    @Override
    public View getView(int indice, View view, ViewGroup viewGroup) {

        final TelefoneVO telefone = (TelefoneVO) getItem(indice);

        // A new row is inflated on every call and the view argument is not used, so each row and
        // its listener belong only to the current number.
        View paginaTelefone = LayoutInflater.from(context).inflate(R.layout.item_telefone, null);

        TextView labelTelefone = (TextView) paginaTelefone.findViewById(R.id.labelTelefone);
        labelTelefone.setText(telefone.getTelefone());

        paginaTelefone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View vista) {

                // The row shows the raw getTelefone value, while the dial URI uses the value that
                // UtilFuncoes.formataTelefoneApresentacao returns for the same number.
                Uri uri = Uri.parse("tel:" + UtilFuncoes.formataTelefoneApresentacao(telefone.getTelefone()));

                Intent intentTelefone = new Intent(Intent.ACTION_DIAL, uri);

                context.startActivity(intentTelefone);

            }
        });

        return paginaTelefone;
    }
}
