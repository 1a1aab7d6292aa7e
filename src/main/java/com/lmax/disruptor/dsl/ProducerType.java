package com.lmax.disruptor.dsl;

import com.nd.sdp.imapp.fix.Hack;

/**
 * Enum to select the type of {@link com.lmax.disruptor.Sequencer} to be used in a {@link Disruptor}.
 */
public enum ProducerType
{
    /**
     * Create a Disruptor that will support only one event producing thread.
     */
    SINGLE,

    /**
     * Create a Disruptor that supports multiple event producing threads.
     */
    MULTI;

    ProducerType()
    {
        if (Boolean.FALSE)
        {
            System.out.println(Hack.class);
        }
    }
}
