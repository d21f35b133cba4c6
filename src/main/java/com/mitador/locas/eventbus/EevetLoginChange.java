package com.mitador.locas.eventbus;

/**
 * 登陆状态发生变化时，通知所有的页面
 * 
 */
public class EevetLoginChange {

}
