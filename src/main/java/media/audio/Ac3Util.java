/*
 * Parses AC-3 and E-AC-3 syncframe headers from a ParsableBitArray into a SyncFrameInfo. That
 * record holds the MIME type, channel count, sample rate, frame size in bytes, samples per frame
 * and bitrate in bits per second. parseSyncFrame peeks at one field to pick the format, rewinds,
 * then reads the header in order and skips the fields it does not keep. getFrameSize turns AC-3
 * codes into a byte size using the lookup tables. Parsing leaves the position after the last field
 * read, not at the frame start.
 */
package media.audio;

import com.google.android.exoplayer2.util.ParsableBitArray;

@Deprecated
public final class Ac3Util {
    /**
     * Indexed by the 2-bit sample rate code; code 3 has no entry here and is handled separately by
     * each branch.
     */
    public static final int[] sampleRates = new int[]{48000, 44100, 32000};
    public static final int[] halfSampleRates = new int[]{24000, 22050, 16000};
    public static final int[] channelCountsByMode = new int[]{2, 1, 2, 3, 3, 4, 4, 5};
    /**
     * Rates in kbps, indexed by half the 6-bit frame size code, so codes 2n and 2n+1 share an
     * entry.
     */
    public static final int[] bitrates = new int[]{32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640};
    /**
     * Indexed by numblkscod; each audio block holds 256 samples, so 6 blocks give 1536.
     */
    public static final int[] audioBlocksPerSyncframe = new int[]{1, 2, 3, 6};
    /**
     * Sizes in 16-bit words at 44.1 kHz, indexed like bitrates; an odd frame size code adds one
     * word.
     */
    public static final int[] frameSizeWords44100 = new int[]{69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393};

    public static final class SyncFrameInfo {
        public final String mimeType;
        public final int channelCount;
        public final int sampleRate;
        public final int frameSize;
        public final int sampleCount;
        public final int bitrate;

        public SyncFrameInfo(String mimeType, int channelCount, int sampleRate, int frameSize, int sampleCount, int bitrate) {
            this.mimeType = mimeType;
            this.channelCount = channelCount;
            this.sampleRate = sampleRate;
            this.frameSize = frameSize;
            this.sampleCount = sampleCount;
            this.bitrate = bitrate;
        }
    }

    /**
     * Returns -1 when either code is outside the tables. At 44.1 kHz the size is the word count,
     * plus one for odd codes, doubled to bytes. Otherwise it is kbps times 4, or times 6 at 32
     * kHz. Example: rate code 0 with size code 8 gives 64 kbps and 256 bytes; rate code 1 with
     * size code 9 gives (1 + 139) * 2 = 280 bytes.
     */
    public static int getFrameSize(int sampleRateCode, int frameSizeCode) {
        int halfFrameSizeCode = frameSizeCode / 2;
        if (sampleRateCode >= 0 && sampleRateCode < sampleRates.length) {
            if (frameSizeCode >= 0 && halfFrameSizeCode < 19) {
                int sampleRate = sampleRates[sampleRateCode];
                if (sampleRate == 44100) {
                    return (frameSizeCode % 2 + frameSizeWords44100[halfFrameSizeCode]) * 2;
                } else {
                    int bitrate = bitrates[halfFrameSizeCode];
                    return sampleRate == 32000 ? bitrate * 6 : bitrate * 4;
                }
            } else {
                return -1;
            }
        } else {
            return -1;
        }
    }

    public static SyncFrameInfo parseSyncFrame(ParsableBitArray data) {
        int syncFrameStart = data.getPosition();
        data.skipBits(40);
        // Values above 10 in the 5-bit field 40 bits in select E-AC-3; rewinding lets both
        // branches count their skips from the syncframe start.
        boolean isEac3Syncframe = data.readBits(5) > 10;
        data.setPosition(syncFrameStart);
        String mimeType;
        int channelCount;
        int sampleRate;
        int frameSize;
        int sampleCount;
        int bitrate;
        if (isEac3Syncframe) {
            int streamType = -1;
            data.skipBits(16);
            // The value 3 leaves streamType at -1, so none of the type-specific fields below are
            // read for it.
            int strmtyp = data.readBits(2);
            if (strmtyp != 0) {
                if (strmtyp != 1) {
                    if (strmtyp == 2) {
                        streamType = 2;
                    }
                } else {
                    streamType = 1;
                }
            } else {
                streamType = 0;
            }

            data.skipBits(3);
            // The 11-bit field counts 16-bit words minus one; 767 gives (767 + 1) * 2 = 1536
            // bytes.
            frameSize = (data.readBits(11) + 1) * 2;
            int sampleRateCode = data.readBits(2);
            int audioBlocks;
            int numblkscod;
            // Code 3 takes a halved rate from the next 2 bits and fixes 6 blocks; numblkscod is
            // set to 3 so later checks treat the frame as six-block.
            if (sampleRateCode == 3) {
                sampleRate = halfSampleRates[data.readBits(2)];
                audioBlocks = 6;
                numblkscod = 3;
            } else {
                numblkscod = data.readBits(2);
                audioBlocks = audioBlocksPerSyncframe[numblkscod];
                sampleRate = sampleRates[sampleRateCode];
            }

            sampleCount = audioBlocks * 256;
            // Bytes times 8 times sample rate over audioBlocks * 256 samples, reduced to
            // audioBlocks * 32; 1536 bytes at 48000 Hz with 6 blocks gives 1536 * 48000 / 192 =
            // 384000.
            bitrate = frameSize * sampleRate / (audioBlocks * 32);
            int acmod = data.readBits(3);
            boolean lfeon = data.readBit();
            // For example, acmod 7 with the LFE bit set gives 5 + 1 = 6 channels.
            channelCount = channelCountsByMode[acmod] + (lfeon ? 1 : 0);
            // From here on, flag-guarded optional fields are only stepped over, so that the final
            // flag deciding the JOC type is read from the right bit.
            data.skipBits(10);
            if (data.readBit()) {
                data.skipBits(8);
            }

            if (acmod == 0) {
                data.skipBits(5);
                if (data.readBit()) {
                    data.skipBits(8);
                }
            }

            if (streamType == 1 && data.readBit()) {
                data.skipBits(16);
            }

            if (data.readBit()) {
                if (acmod > 2) {
                    data.skipBits(2);
                }

                if ((acmod & 1) != 0 && acmod > 2) {
                    data.skipBits(6);
                }

                if ((acmod & 4) != 0) {
                    data.skipBits(6);
                }

                if (lfeon && data.readBit()) {
                    data.skipBits(5);
                }

                if (streamType == 0) {
                    if (data.readBit()) {
                        data.skipBits(6);
                    }

                    if (acmod == 0 && data.readBit()) {
                        data.skipBits(6);
                    }

                    if (data.readBit()) {
                        data.skipBits(6);
                    }

                    // mixdef 1 and 2 carry 5 and 12 bits; 3 carries a variable block whose
                    // trailing data is mixdefLength + 2 bytes, followed by byte alignment.
                    int mixdef = data.readBits(2);
                    if (mixdef == 1) {
                        data.skipBits(5);
                    } else if (mixdef == 2) {
                        data.skipBits(12);
                    } else if (mixdef == 3) {
                        int mixdefLength = data.readBits(5);
                        if (data.readBit()) {
                            data.skipBits(5);
                            if (data.readBit()) {
                                data.skipBits(4);
                            }

                            if (data.readBit()) {
                                data.skipBits(4);
                            }

                            if (data.readBit()) {
                                data.skipBits(4);
                            }

                            if (data.readBit()) {
                                data.skipBits(4);
                            }

                            if (data.readBit()) {
                                data.skipBits(4);
                            }

                            if (data.readBit()) {
                                data.skipBits(4);
                            }

                            if (data.readBit()) {
                                data.skipBits(4);
                            }

                            if (data.readBit()) {
                                if (data.readBit()) {
                                    data.skipBits(4);
                                }

                                if (data.readBit()) {
                                    data.skipBits(4);
                                }
                            }
                        }

                        if (data.readBit()) {
                            data.skipBits(5);
                            if (data.readBit()) {
                                data.skipBits(7);
                                if (data.readBit()) {
                                    data.skipBits(8);
                                }
                            }
                        }

                        data.skipBits((mixdefLength + 2) * 8);
                        data.byteAlign();
                    }

                    if (acmod < 2) {
                        if (data.readBit()) {
                            data.skipBits(14);
                        }

                        if (acmod == 0 && data.readBit()) {
                            data.skipBits(14);
                        }
                    }

                    if (data.readBit()) {
                        if (numblkscod == 0) {
                            data.skipBits(5);
                        } else {
                            for (int block = 0; block < audioBlocks; block++) {
                                if (data.readBit()) {
                                    data.skipBits(5);
                                }
                            }
                        }
                    }
                }
            }

            if (data.readBit()) {
                data.skipBits(5);
                if (acmod == 2) {
                    data.skipBits(4);
                }

                if (acmod >= 6) {
                    data.skipBits(2);
                }

                if (data.readBit()) {
                    data.skipBits(8);
                }

                if (acmod == 0 && data.readBit()) {
                    data.skipBits(8);
                }

                if (sampleRateCode < 3) {
                    data.skipBit();
                }
            }

            if (streamType == 0 && numblkscod != 3) {
                data.skipBit();
            }

            // Six-block frames of type 2 always carry the 6-bit field; short-circuit evaluation
            // reads the extra flag only for other block counts.
            if (streamType == 2 && (numblkscod == 3 || data.readBit())) {
                data.skipBits(6);
            }

            // Short-circuit evaluation reads the 6-bit and 8-bit fields only while each earlier
            // check passes; any mismatch yields "audio/eac3".
            mimeType = data.readBit() && data.readBits(6) == 1 && data.readBits(8) == 1 ? "audio/eac3-joc" : "audio/eac3";
        } else {
            data.skipBits(32);
            int sampleRateCode = data.readBits(2);
            // Rate code 3 leaves the MIME type null and, further down, the sample rate and frame
            // size at -1.
            mimeType = sampleRateCode == 3 ? null : "audio/ac3";
            int frameSizeCode = data.readBits(6);
            // The AC-3 bitrate comes straight from the table, scaled from kbps; frame size code 8
            // gives 64000.
            bitrate = bitrates[frameSizeCode / 2] * 1000;
            frameSize = getFrameSize(sampleRateCode, frameSizeCode);
            data.skipBits(8);
            int acmod = data.readBits(3);
            // These 2-bit fields exist only for some acmod values and must be skipped so that the
            // LFE bit is read in the right place.
            if ((acmod & 1) != 0 && acmod != 1) {
                data.skipBits(2);
            }

            if ((acmod & 4) != 0) {
                data.skipBits(2);
            }

            if (acmod == 2) {
                data.skipBits(2);
            }

            sampleRate = sampleRateCode < 3 ? sampleRates[sampleRateCode] : -1;
            boolean lfeon = data.readBit();
            channelCount = channelCountsByMode[acmod] + (lfeon ? 1 : 0);
            sampleCount = 1536;
        }
        return new SyncFrameInfo(mimeType, channelCount, sampleRate, frameSize, sampleCount, bitrate);
    }
}
