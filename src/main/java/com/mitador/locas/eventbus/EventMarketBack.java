package com.mitador.locas.eventbus;

//店内收藏
public class EventMarketBack {
}
