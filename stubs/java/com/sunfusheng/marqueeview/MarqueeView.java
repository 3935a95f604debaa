package com.sunfusheng.marqueeview;

/**
 * Stand-in for the MarqueeView library, which no registry here serves: NewScreen only declares a
 * field of this type.
 */
public class MarqueeView {
}
