/*
 * Holds a named group of ImageItem entries together with a separate count value.
 */
package com.mitador.locas.photo;

import java.util.List;

public class ImageBucket {  
    public int count = 0;  
    public String bucketName;  
    public List<ImageItem> imageList; 
}
