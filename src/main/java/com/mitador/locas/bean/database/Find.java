/*
 * Declares an empty class with no fields, methods or table mapping.
 */
package com.mitador.locas.bean.database;

public class Find {
}
