/*
 * Holds one consulate e-mail address, filled from an email element's text by
 * UtilFuncoes.leitorArquivoXml. Being Serializable, it can be put in an Intent extra or Bundle.
 */
package br.com.zenlara.ui.vo;

import java.io.Serializable;

/**
 * Classe VO para representar um email de consulado.
 */
public class EmailVO implements Serializable{
	
	/**
	 * Endereço de email.
	 */
	private String email;
	
	/**
	 * @return the email
	 */
	public String getEmail() {
		return email;
	}
	/**
	 * @param email the email to set
	 */
	public void setEmail(String email) {
		this.email = email;
	}
}
