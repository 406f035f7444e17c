package com.video;

import com.video.adapter.DlRunningAdapter;

import functions.ZeroArgFunction;

import java.util.ArrayList;

import lambda.LambdaBase;

/**
 * Lazy initializer for the running-downloads adapter. Each invoke builds a new adapter over an
 * empty list.
 */
public final class AdapterFactory extends LambdaBase implements ZeroArgFunction {
   public static final AdapterFactory INSTANCE = new AdapterFactory();

   public AdapterFactory() {
      super(0);
   }

   @Override
   public Object invoke() {
      return new DlRunningAdapter(new ArrayList());
   }
}
