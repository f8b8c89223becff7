/*
 * Holds the address, phone and e-mail of one police unit. It is the element type of
 * UtilFuncoes.listaUnidadesPoliciais, the list AdaptadorTipoUnidades hands to
 * AdaptadorListaUnidades. All three fields are plain strings with no checks, so any of them may be
 * null until set. Being Serializable, an instance can be written with Java serialization, for
 * example into an Intent extra.
 */
package br.com.zenlara.ui.vo;

import java.io.Serializable;

/**
 * Classe VO para representar uma unidade policial.
 */
public class UnidadeVO implements Serializable{
	
	/**
	 * Endereço da unidade.
	 */
	private String endereco;
	/**
	 * Telefone da unidade.
	 */
	private String telefone;
	/**
	 * Email da unidade.
	 */
	private String email;
	
	/**
	 * @return the endereco
	 */
	public String getEndereco() {
		return endereco;
	}
	/**
	 * @param endereco the endereco to set
	 */
	public void setEndereco(String endereco) {
		this.endereco = endereco;
	}
	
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
