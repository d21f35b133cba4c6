/*
 * Same shape as ImageBucket: a bucket name, a count and a list of ImageItem entries.
 */
package com.mitador.locas.photo;

import java.util.List;

public class ImageBucket2{  
    public int count = 0;  
    public String bucketName;  
    public List<ImageItem> imageList; 
}
