package com.lmax.disruptor;

import com.nd.sdp.imapp.fix.Hack;

abstract class SingleProducerSequencerFields extends SingleProducerSequencerPad
{
    /**
     * Construct a Sequencer with the selected wait strategy and buffer size.
     *
     * @param bufferSize   the size of the buffer that this will sequence over.
     * @param waitStrategy the wait strategy that will be used when waiting for the buffer to free up.
     */
    public SingleProducerSequencerFields(int bufferSize, final WaitStrategy waitStrategy)
    {
        super(bufferSize, waitStrategy);
        if (Boolean.FALSE)
        {
            System.out.println(Hack.class);
        }
    }

    protected long nextValue = -1L;
    protected long cachedValue = -1L;
}
