package com.mivivia.wghl;

public final class R {
}
