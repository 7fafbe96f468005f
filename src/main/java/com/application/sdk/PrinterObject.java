/*
 * Serializable ordered list of byte arrays, which DataOperater joins in index order before
 * sending; arrays are stored as passed.
 */
package com.application.sdk;

import java.io.Serializable;
import java.util.ArrayList;

public class PrinterObject implements Serializable{
	private static final long serialVersionUID = 1L;
	private ArrayList<byte[]> list = new ArrayList<byte[]>();
	
	public void add(byte[] bts){
		list.add(bts);
	}
	
	public int size(){
		return list.size();
	}
	
	public byte[] get(int i){
		return list.get(i);
	}

}
