/*
 * Empty class with no fields or methods; instances hold nothing.
 */
package com.mitador.locas.bean;

public class CollectModle {

}
