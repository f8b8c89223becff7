/*
 * Supplies list rows for a set of e-mail addresses, each row showing the value of
 * EmailVO.getEmail. Tapping a row builds an ACTION_SEND intent of type text/plain with that one
 * address as recipient and an empty subject, and launches it through a chooser titled with the
 * tituloEmail string.
 */
package br.com.zenlara.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.zenlara.ui.R;
import br.com.zenlara.ui.vo.EmailVO;

import java.util.List;

public class AdaptadorEmail extends BaseAdapter {

    private List<EmailVO> listaEmail;
    private Context context;

    public AdaptadorEmail(List<EmailVO> listaEmail, Context context) {
        this.listaEmail = listaEmail;
        this.context = context;
    }

    @Override
    public int getCount() {
        return listaEmail.size();
    }

    @Override
    public Object getItem(int indice) {
        return listaEmail.get(indice);
    }

    @Override
    public long getItemId(int indice) {
        return indice;
    }

    @Override
    public View getView(int indice, View view, ViewGroup viewGroup) {

        final EmailVO email = (EmailVO) getItem(indice);

        // A new row is inflated on every call and the view argument is not used, so each row and
        // its click listener belong only to the current address.
        View paginaEmail = LayoutInflater.from(context).inflate(R.layout.item_email, null);

        TextView labelEmail = (TextView) paginaEmail.findViewById(R.id.labelEmail);
        labelEmail.setText(email.getEmail());

        paginaEmail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View vista) {

                Intent intentEmail = new Intent(Intent.ACTION_SEND);
                intentEmail.setType("text/plain");
                // EXTRA_EMAIL takes a String array, so the single address is wrapped in a
                // one-element array.
                intentEmail.putExtra(Intent.EXTRA_EMAIL, new String[]{email.getEmail()});
                intentEmail.putExtra(Intent.EXTRA_SUBJECT, "");

                // The chooser is started from the adapter's Context, so this works from whatever
                // Context was given to the constructor.
                context.startActivity(Intent.createChooser(intentEmail, context.getString(R.string.tituloEmail)));

            }
        });

        return paginaEmail;

    }
}
