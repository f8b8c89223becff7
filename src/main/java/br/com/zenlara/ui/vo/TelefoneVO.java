/*
 * Holds one consulate phone number exactly as written in the asset file, filled from a telefone
 * element's text by UtilFuncoes.leitorArquivoXml; it is not reformatted when stored.
 */
package br.com.zenlara.ui.vo;

import java.io.Serializable;

/**
 * Classe VO para representar um telefone de consulado.
 */
public class TelefoneVO implements Serializable{
	
	/**
	 * Número do telefone.
	 */
	private String telefone;
	
	/**
	 * @return the telefone
	 */
	public String getTelefone() {
		return telefone;
	}
	/**
	 * @param telefone the telefone to set
	 */
	public void setTelefone(String telefone) {
		this.telefone = telefone;
	}
}
