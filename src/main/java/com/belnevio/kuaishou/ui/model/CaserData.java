package com.belnevio.kuaishou.ui.model;

/**
 * The gossip list returned by GossipList: the same {"data":[CaserListItemData...]} shape as
 * CaserListData, under the name its caller uses.
 */
public class CaserData extends CaserListData {
}
