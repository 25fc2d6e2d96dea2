/*
 * Supplies a fixed set of configuration strings by handing stored ciphertext literals to
 * CipherUtil.decrypt and returning whatever that call yields. Each public static accessor takes no
 * arguments and reads no fields. It passes its own literal together with the same second argument,
 * "android", and a newly built byte array from "02345678". No result is kept, so every call
 * repeats the decryption, and callers that need a value often should hold on to the returned
 * string. The accessors share no state in this class and need no call order; only their numbers
 * tell them apart.
 */
package app.ads.libs.adsbase;

import app.ads.core.libs.common.crypto.CipherUtil;

/**
 * Encrypted string values, decrypted on each call.
 */
public class AdsConfigStrings {

    /**
     * Returns the decrypted text of its short literal. The method has no throws clause, so
     * CipherUtil.decrypt cannot declare checked exceptions here; only unchecked ones, if any, can
     * reach the caller.
     */
    public static String getConfigValue01() {
        // The third argument is rebuilt on every call. String.getBytes() with no charset uses the
        // platform default, and for the ASCII digits in "02345678" the usual ASCII-compatible
        // defaults all give the same eight bytes.
        return CipherUtil.decrypt("cWhfdeYJaTEpXibDzT5ScA==",
                "android",
                "02345678".getBytes());
    }

    /**
     * Decrypts one of the longer literals, so each call does more work than the short ones. A
     * caller reading this value repeatedly should keep the returned string rather than call again.
     */
    public static String getConfigValue02() {
        return CipherUtil.decrypt("mPFstvOkjRLWvTSUwnDI8FN8yz5nPm6UQma3LZi83x0jT8p8bz7HkvpyuPP/e3N7San4cMCaAn9B9WgnpebecVTBCp4INyLcNi+DJ4SevsIWubNbTusu8yMkrDJxssML2th4zOFkjlxhElcxTFwHQ9FBgsyR7ivW7kCP4kbePfRCV0LrEING+Q==",
                "android",
                "02345678".getBytes());
    }

    /**
     * Produces the plain text on every call without storing it. Two calls mean two separate
     * decrypt invocations, and nothing in this class links the result of one call to the next.
     */
    public static String getConfigValue03() {
        return CipherUtil.decrypt("l4cjTJnSm9pW2sgw6+eKsQ==",
                "android",
                "02345678".getBytes());
    }

    /**
     * Follows the same pattern as its neighbours: one literal, the fixed "android", and a fresh
     * array from "02345678". Changing either shared argument here alone would make this literal
     * decrypt under different inputs than all the others.
     */
    public static String getConfigValue04() {
        return CipherUtil.decrypt("g4AJWrndUYbyL1tJ6czp0A==",
                "android",
                "02345678".getBytes());
    }

    /**
     * Holds no logic beyond the single delegating call. Any handling of a literal that does not
     * decrypt is whatever CipherUtil.decrypt does, because nothing here checks, catches or
     * substitutes a value.
     */
    public static String getConfigValue05() {
        return CipherUtil.decrypt("tGS1u6wa5IVPSNFeXYFWHC5jzSnLPb5JH+UxlzfLjX0itd8CHjHFflNhSkhnVyhgssHZemuQzFS8A5Y+L89RCw==",
                "android",
                "02345678".getBytes());
    }

    /**
     * Passes one of the largest literals. It opens with the same characters as those of
     * getConfigValue16, 17, 18, 20, 21, 68, 70, 86, 102, 103, 104, 111 and 112, so these literals
     * must be compared in full, not by their start, to tell them apart.
     */
    public static String getConfigValue06() {
        return CipherUtil.decrypt("PKFxtAgGAF+no3Pz04Imisq8MT3xpu8T0WLCR3CQ5LIVmvX6PtDtTq/fJC2o3p1ioxvxsxbWuvbW77up0bAUoo7hm42l4j+T0lkvBQGa1rLsJ00VJHaUZJaBGG4qe/qBC/2Xj+/0cBQF39OGbUdRQRPzqKT1Dsl4CxxqN3gBtCqdAztNAQr9lAI343pbV5x5nO3Al3I2SAoa+PGfSUaoZmkIaZF0IX0sQzJ55jGXqRjCw58/w5ou24ZqB6q+bQVu0QIr4YVvBuyLTaot8nPkrAevLpmSb9sslLuqLWU3l5/zJ2Km8xVFxC7NLZKuAYmINUvl+R6s3KvlWRlFCIhEYDSpVXzFrKUSrVNeQms334dW0fGHjA9ukwRH3dqYIbrt3JTv27W3+WNJ0ToJrY/o1lKgB9hvlckVf/+95CHpl2KR2/EQ7L1jnMsJhuPtwLZrkOBX6Eo0ULNQg/iu6zj/sd4+zeN59/MJN4TJd9Sy/NQ/pyAQtK6zETwdjIbkc1iDG34hv5K5/gblzQJ8uxMNHSMEHpDYwy5x+XKcnxHk5AopWkoWiuWf9B7kMFkXMb5N7ZktuxkIMXw4tb2I49lu6WUzQdHnM//gOG/Up6ptRUen/cvS2OOA59g85mHsZfq0zyouJj/Su5uBNuB9p74hjCLZU4ZfKbKCnn7y3f8RH/gYm6nVR+51K/MhzBYn7RM6xKUO/sy2zzZa5vDzjK/uIorNWYOpIutDcOIQyt1hoR5F1G3IrPgMFTQGyHoFWj8pffR68/W3qFUBuSXD2ve7GAVYOnc6ymictQnZLXFZevzlbylxv+RwSO4jJs3/o35uLhDii+1n1bqm6WCeGbWdOtyiWPCxSMgEeI/EwQS0uHDZ041JBEg2HZe7XHJqD7ku0+fxhxj4jhYol6BOUa3DU9L79W5Jt8C60Vvm0hffnaM3JHGWasG1E4UPVvabGrI3wxnFO5BZq2gmCvfUzApQ3BPIUUIPZwT7FtYI7Er88Apsx3q3POlnPRfmh8VKsI/cQE2N2vMcf1PVFjjqGZXYORVUlyTpP+KfBQp74EGKvJd9swHxNgKKkYP2FUyDM3eXumMzKbKWrT/tDmSCwqYd7xT4J4zcVmf1VbbCD2anpzmxfZ2ZjxCWqWlKF7kyKOfTojrdVNhCiHHbtOjTyO3wUJxqWTwIWuX8VkI2JSrtQDuOzCuyiTwcJ+mrltSkQLHsG12ZdQDg5nHO75oMGjPL556CukVUZM2yk0WVanJ8b4Jy0KQYf/jOxYJgBW2NGaqY7621bc/O3FhDwmsiAE9RU1ymWqDX8CuRmVA529CFeqeM0RAP3FHzGOzvHfzle2eBGYDAJspLpN5GHNJQEqxdUmr1QRZN9wBVDa+kSdvNQnAKQ0NYhN5KMfQYmjQAl4z2usEgavhWSCkH1+pXc1T07tIQIk3Vg8Wy4nUtyAtdpgOFHQvxGSZWTu/v4hCDhNAc15XPilZPd4U4GoHlgnlFyC3JW1FU8ILrBjgsYw1C4XorDLhaJKxwD60sYg8Ky5D56fnWJNKGl7AJ85B1isokQwpQNjiww3WHTPpXsh1Kk5jkz30bUvFZil0wh7DYDT9pjknu27Q5+1eEbp15fQiDAEQM9wDhCKWdm1L6+SrfimdL53QzBjteLY658yv5hsNI6kZBIhbCeoslrW09lzNEGSxPQ4oU3DF9Rr3GLiG8lyP6Whqkg3pDaf5IIpr3TuFvLPxlxV7hF9XzxYNp0yQHVm80k7J2P9AUbFlYdnB+OJesjY1S2O3NcqUsU9LSLP7ghD83gmHPfIHo3XCw3IznZXrfXBV1UJDlpTFqu+WUvin4jb53Rz8QgWeRpK6+I3H12bELh6f9cZI5xqPSmT0u7K/JBlRChvIC9ac7kOfkjWHUuMT0kXJGwCn6IwDL+pCuhZiJa/3Li71EdNSsHN6HMG8ncJIHxjNCdnfmZrB/3lWEm98WmbHM3tNNLAjsgpZcVHJxMKEirG5MScSSLG/V7KLltQ5M5BqBEEfq6RXUqDc=",
                "android",
                "02345678".getBytes());
    }

    /**
     * Each accessor owns exactly one literal, so swapping or renumbering methods silently changes
     * which value a caller receives. No compile error flags it, and callers depend on these exact
     * names.
     */
    public static String getConfigValue07() {
        return CipherUtil.decrypt("MWAMeZhkdUZXx5zVb1jB2w==",
                "android",
                "02345678".getBytes());
    }

    /**
     * Its literal begins like that of getConfigValue101 and then diverges. The two methods
     * therefore pass different first arguments even though a quick glance at their openings
     * suggests otherwise.
     */
    public static String getConfigValue08() {
        return CipherUtil.decrypt("l0cAB0uy/mYxtxMpSp7QrUWVMdDUOQWX",
                "android",
                "02345678".getBytes());
    }

    /**
     * Reads no field and calls nothing else in the class. It behaves the same whichever other
     * accessors ran before it, or whether any ran at all.
     */
    public static String getConfigValue09() {
        return CipherUtil.decrypt("P7qd4TYqlg3P+E7jNT6GVg==",
                "android",
                "02345678".getBytes());
    }

    /**
     * Nothing here promises that two calls return the same String instance. Callers comparing
     * results from this or any accessor should use equals rather than ==.
     */
    public static String getConfigValue10() {
        return CipherUtil.decrypt("n7HU02qftvV8GgbBr4LdIfXzmqnOcEZHCKDOeQoOEMyTVJyjG06wcnQsKa09WipVxb+SXSWhfWY=",
                "android",
                "02345678".getBytes());
    }

    /**
     * Has no parameters, so every call passes identical inputs to CipherUtil.decrypt apart from
     * the newly allocated byte array.
     */
    public static String getConfigValue11() {
        return CipherUtil.decrypt("cv4+hAbNwoja/QYr4gb4RQ==",
                "android",
                "02345678".getBytes());
    }

    /**
     * Its literal starts with the same characters as those of getConfigValue24, 32 and 49, but
     * each continues differently. The four accessors therefore pass four distinct first arguments.
     */
    public static String getConfigValue12() {
        return CipherUtil.decrypt("IMKNCZceLg27m8eCDjj9cUzvHE0WOwrw3OXzG2ONJuo=",
                "android",
                "02345678".getBytes());
    }

    /**
     * Its literal opens like that of getConfigValue74 and diverges after the first few characters.
     * An edit meant for one of them must not be applied to the other by matching on the visible
     * start.
     */
    public static String getConfigValue13() {
        return CipherUtil.decrypt("ENbhPs3076UwbCVHb2eFa3p26Q6l4ucMgOKBopj2lYOzWUw5Fq45+w==",
                "android",
                "02345678".getBytes());
    }

    /**
     * The literal is passed exactly as written, with no trimming, concatenation or conversion. Any
     * edit to it, even one character, changes the input that CipherUtil.decrypt receives.
     */
    public static String getConfigValue14() {
        return CipherUtil.decrypt("qmQD4EnkxNTWDRy59Bu8+ddUuNO0AOPyOkwnJ8JdmNV6oXlnA6SiAA==",
                "android",
                "02345678".getBytes());
    }

    /**
     * From here on the closing parenthesis of the call sits on its own line. This is layout only:
     * the arguments and their order match the earlier accessors.
     */
    public static String getConfigValue15() {
        return CipherUtil.decrypt("ejsoJVMSxoTns+UVgJS8pA==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * Another very long literal from the shared-opening group. Because the result is not cached,
     * the full decryption runs on each call.
     */
    public static String getConfigValue16() {
        return CipherUtil.decrypt("PKFxtAgGAF+no3Pz04Imisq8MT3xpu8TfQsZS59ssejuQsXWyPijN8DJObSlTRHKC7ecda0Mt9aKHpwmmjjthMU4TAEDLwLniaj2mKDlFdTna/7R3bEBLFABm1zMhr+v8jxLWhNFLAdgKTr1t/JN5GhbrLoyMAawD6nAeUQwm08Msq3l8XIS5Nahpb6d/LfnXZZn3yfUUu2vWPXc50D5fO/KjUUW4yE8KHAzASliy6rIj8XUGFkOXEsh/QPAbT+twSB+H12aTJjNpcikpmIIJEXLdbVFyWOQ0nphdfjq81cDx4tBfGwsK82Cq4ZsHWlS1lU+WtxXs6EIfsA2H7kZCIXZFe/wFmNTJ0Zubj9ladl3YcG5ojKEhSyo8dWj0DslEtFGcDCubgPciGTb1ecAer97zte2LA3vEjvU4dv1Q5EN6b7ppYcE+h7KiKkAAZcRbMVIJVQdZnButIhNtxLYy7BrFQhyjW58RGijR7dPNVslINAR9aU0WyKxYYVVcoveJyR+L8SZv+kT9IQ5KyQwv+2lIbExs7i3/6NitQfKwZVle2FBgD56uzu7x1yvSmKPIcpVblqD8aXSlTFs96fVT3m1PR0D0vq7WpIGVuDREh+Lemd/iImyq4gArbzJo/ZrEGIAq1sv2bvUyRVoIpLAT/WpdMdahmspFqszWM5kf8uXfJvg4KEwDm3go4fDgdQKVqlgx7kVmZpFB4Gxx9Eb4l27xDENgG9NF32BddLQ/3vOijSEFR3Z3j/kNYxlYObpjmAUaLjtEr+6m0aYtyA8UGs3Pkzc4fNV57VtaFohngcKp8UzCCOgZKqZRlMTCp9/I8+JzWts7JmmbEFFnBh2Wfhvuzz/PkNDY1gq4ap+GgvAhQKD0NZ4ObVA1exSsPUR/Q/Wk9Q+NbqhehYEag7bli57RAjm0tqQFVycADcJKKgrxAR+3S1YE0bbHXtGxtQx0XIVPoWuao8CcyQOGbUeOP1XlPODQUas7s8pXIylIxm6eW5YBboekQYCHGRnAKM40BOvQkQb1Njdrnz52EQ1tYLEDm+WVjm7B3ux9DjV410K9nkHTXj4Y5jejgNq2LUYuVr95e5lQf8gxBPpmkTb9ptG8j6vQBISueP0H685c1QmpNzpABiIv6nLaxRoKroXDP12lUnhocYiHzN11Rd49ETvrJ1kWhf/1b4NvDwuNVVd9c+qwq2YYzoSgFX0K6QOp5GH29GpLrPUoJahSbXKH2FbrwSLC2jmPgHQQkCcKuAASzpjW4ht01+Jlfy98hh8FO7s22CuUgYCiNm5mScCeldfuHaCKspwRcjX6q01F0soKQRvBrXXzTwvvlzDGBshD4isF0sjxELom1BvkipOFCQnygpbd/Ax5kMRduGBBW/hVHvA7R2eytQpDQnazDpxLGr+AJRAQT2jF0EOSGU4o6Qeu/banQ5nghuCfg1N526Bli8wU6zFOKZLGxSGboJpoNzIfpRhIyZCePWhnXpg1L9L30e3JJGwLeJOIccHVoaSS1RNZvAvH/k+0+UGoMn/UE6rlY5oByUJOdsoh2wsZnxIeAVU/dKiqOqHVDHaIk8=",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * Its literal shares a longer opening with getConfigValue21 than with the rest of its group,
     * yet the two still differ further on, so the methods are not interchangeable.
     */
    public static String getConfigValue17() {
        return CipherUtil.decrypt("PKFxtAgGAF+no3Pz04Imisq8MT3xpu8T1co6SyODn/BGia/2pN1s6ZezllpKIuGUVRaVSEGPPxB+APxKrHDrF/45oJiHuHz07MqFtNS3siF9Ejs1pEFsr7wQVm/BK9rQs+e01+l+au0ZO0AvJEfLfnNhZezAZ5BNy/uUu6vKOSPfpnGGOWUw8CS+717cDBJ/TcXcFZmXIsXBtVT2+Mbg0IXU3tJio2lA4DCgYYLX9CNIfbrBaQqDjP5CKKotfSRywRrlsIzOVnBRWGVqk6z8R0DRe697wi7XyuWqa8p8zuTBmi78RWcXVynJ530w/WB+BL9xXwnOOQ0aofuKdIaTlKGFEgPAY/Z91lipfNLxUV/NNrj88lqT2uf4AlJj1NcFZX6ratEs1veCRxLVGxDcJ3mzH9Qjg8R+w03bbz4RiQlUVtj9T/hh6LjlorEbnxmN6hGg+1VvCaNKFCJ8MZPGLkmv1kITvwZzJysdN4l4jhPsL+jN4gwpOhAZRA2oT3yB6RzSFbflhbB1Kpocy/Of66Rl9QhxpqOpns5CMnAOO6qo3lm7oW4eJ8tt5ZQbqVNWyWNUlqvqpayzMEBsRUVskkMuHgm5wD8YwOdjiM8nGGcGvTERptTskg==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * Its literal shares an unusually long identical opening with those of getConfigValue68, 70,
     * 86, 102, 104 and 112. Only the later characters separate these seven inputs.
     */
    public static String getConfigValue18() {
        return CipherUtil.decrypt("PKFxtAgGAF+no3Pz04Imisq8MT3xpu8Tmbm/5y8yPKsQTJukkU1soen3/ys8ZW2lWibRKMaqJQ6gfpG7HeVNE5as93TOxwzjvvLM0RvF3tDqyfkkLC2zn/Bf0d17BJwf4EenetjUkXNhwXg/PGbwGAquXay33q/i6U9JbVPbU87Je3s9b3cAqpbmvFzbOSqI/woFLrIeoPMbhYaye9OsGWLjo6ik2xMJUv10Sl0u+Idcn7OtqizEdNhOOkvcHtLU9GOkPbhVggDIhzWnvSRZ70MPNKtms7zmXdTUSNUlnHrBUb3yAaPq7cKEclijtRI6YmJiz4OZzDQEbDbX124lBRa08h8NAj/7iBB6geD5sSYevc4552TPhKQnN/R6LlOtbxeJFZkEE82xwrCV4rFdObcos7ZuNSkWhrJR2t2/qvVjkpxXzgkAzsaMy1r9+ox/lmjeN8zV/p+yFPxRtiuk8skcnnehjGoELhdjVINFlx8YmdWZT8X2IovwBfdJpbD3a+qaWRnYl/VSVBxcU65Nrlk+2K4KvaGzSomyFUl1QITO+fLFGNXKNeTOCHwovrcgGSNqqbQp+uMrK748B75boL6E0AGSNe06+oOsm54mSsE8g4hkAVJeM3dAW34mf9tTBWWDpy7xCDvwAuoKVkp1NYAukYg+wgy+oetXiAkkBjaeYeYcUnCQ1fqjzk3wyhAyjlV2NsCWNGLEIz0Jnt8ByPRm6ndWaYeRqt5dA6ilWHVsWTM8yUFiEKjO2oOpc635oMVIyzZrRo6jA7bs5p9EHAM48lQrin/o3hcKAdcSg1vBn7QH5/Ylkbh/b3G//C7vBRLKcdizjXxpkfCgUsdxrIx/nwul1NRk8Vt7fuMIEpy3TbVIIh96XxdfLWtdYuMZat10QGrnSjfgi+MDMvXyiNx34x3/1y4bSUvozh9G9w3AuxB3GlC0uj7cKU4hf6YHIFmbiISM/nArMtA/WFLymhpB78EC89kwg3k4YjJyXv+Z+Zczes6GZVlt5RCCgqjOaJAiJXGvKu4iZEfSr+uBtZNH2SevkBdSbkKAqwHM3UbMNq045fW3FbHiNW0OCRUQ3NuV1SeBBJlh4w3YidPFQeeA18oefoqeqC6bpGC7ZTKSdd5H5mbL0vbglJMCvVcgCRBlNVQ340Yg7W+GaPas3Layg7bdu3S033Y7skY0sdFPbYnwRXrwAXw1n+etIRUwIsgSE5jHFIVAuQ27lNxYvGNSONQIkydBmiIBPGShPoaEBvTEDgHu2HIvk32KsxSSKnPVnVXKtclx2l22qvyaXdB6gIy/F45SIM1NQfDtO6SfgPg8a2SryqOAw3hzA4Y9lwzAKvjWbaTIviaeL8C5EvAw7nPk0tQjjLWwwtKuAtcqJnzYgePERyMKc+gfIZjg4Oax5kzd4UaMrTdiNPHZWEZxoVSLAL8bFj0E6kZvoZgTT2A3rZSZMasHnGhFFBdhgh24G2f6JuzeBOBtGfEjulEm6ugfUjRzqXB/sJADZTxAorFBKY853WoYP4mne1b4WAA7S0TtQe+ZgvC04CaHBBWR+ibJ7cy1JqiP2LEsbuXrLnagbra6TdKSnVNqBfYLWkjNB/KSO+U1tVOoJe4uVkc4MsGWno9wAMhtijHKXRTC1MmaiZtx0ccuACownal1HrCHM6H7Tc6G5u5L/VSaa2J6CQ1LxfSjQATDSZwLBxFVWvdHe4vC+XeIVzv2zmWvjtNMhB2qC+TWGgRJijYxWdEp8Cx9B1RX++tJDTYUeZBl0R9c1ZibWsKxEBbw+IWH3OxYJNdSpxGumD9af2ahJscLyVOe91PRlUKV++hQ9zIM1KY9GbAvVwZ1DhUGg2zuqxoflNv6MY04Vf/6rsPcMuzvNSaOGKUE2Aqzbi1sWrJFZztCHn/TjwH4Lja4GQUXkl7ByCOIabrv22r1123bniSJNhaFVKlV+KbTNhgP8qrTNAiT3xGlnL8xM/3ikRc9lFy+abCoTPzFRTwMoscMb016utPtynD4ZBUuVytevzWG9nasdQzHNAdTFMQQPqknA1qImABdoeJ+UEFbNPBCB0ghA3ECb0Er7l/k41fF4b+Gu8EfUcHHJr81OBwQKLdL07IBViFYyU1MbIbXF6iFhGxxz8dI8ziBq7q60+sJgNYVS4NgdpvUua0idzAzxPllmv6+SpMJal3zAbo4BEliFjcU+LTXIHGliT7vJhQQrV9o+2gXYwoqWxt5RLOaQNwCF68LANqYl80lWtc36mulB4wjkBjDZ2CU99YVKHNP9HMvR3zwawEp69JjD2NTZA9vGEU+w0hw/+4oBjxZmKLLCM7uoceqho0QGJgj81ueX2Q7Nq0uo6ztwn0I6gCJct39X+E3kd+v+XwUy11BMaOs2zOrrvHeLHB8Yr4zOD1NCHB+b96v5Wu0/899opFGihUOE+GG8kthvWcB1PlQZtUYF3l+FU31ZZEHIHlVDmkIL+ra6wxlcAdwpHoXP20Lm8qJ3saglD3JW8xThCTvKvK5CBSi5NwVnclHJoVsxdK28gaEzy4IjaQmfkHgV76VNmsn7ZvGEr3wD83sGSp+WxSyuJXvAnKOfdpd1hL7EwqSla1EAFWmVTa1PiXcezODMwNnURzWll9RV9mJIo+gBelZSDmAYc4L8nzZpN6AhA5nWp4R5gEgFsRidBjiIT8loRMe93Z06zRk0S6BQNK4tb5Yotyv5hd7QA0sHhDOIXdgxdt6hNX6rvyLrhbUFNoeyTlw/8RYzvxbY/U/9YgVSPKefBJFmht9VkUfBny9jq0fOyas1vzd0x7xfHkcKiwXpANUPpv0rTZ5htn3RtEhdeQeEjvMt4lQB1ufDbIYy+pOYfXUOjaDOv4Qg1MoP4t/O3NumBcesbqQOWoAeif2+zhJzz6ZAHh6JkxKp4Bb3bQjiBWVkiXqhHg6odEJE0NwJmtOsDtuvvAKFBmCFxbYf/VZmjolUcyRHX4e8FSCydeMrT6200sE7RwDs3UybV5Dph2ZfDg8BhBxQqHC7eLjbHDD5k9rCbCRxAPQtk2ETpd4pKrClBKtilLA+GG+IPJsdNsAaxZHgWX1gLg/cNOkqF535WZeY8iragDEZu9MdIMe1MxnpeUsrKbyvHLKent7UCTFSa6NMFpXvacttKt/9YozG+nLi8EvTJzT7Oe5VMOuD6zBAnlQPpqM5+dZkRQcn62bPLzq1cNWWWYcBXAPnUzdwohc/6s8ItQHiSHwoSdrLKsn0XcFGIwAGgyMTW39ojBF6RRM6x35lCtLgyNH2tlpr3jB/pJe+LXmz+0zgniA4YiKDvv9X0rQioGEQQAJPgexKnyWSwKKn00lyVvGRFpP3r7O8LsbmVGxy8N0cFo5FrLeHXvqXXEOVgm9gX9uvYKSviTxcI3KUnS/sCbAKTcdPXdlk9szeGUU4/cqw3X3xfVL1DvP3q6CeeYHEDbVg/ipLAc73LH+d7/kTpHjKn6ZNHgTLkEoKejAWX5SIk6vZRkQ4EIkvAvrrbeWn+7Zo7pXtHcJ+UkZ8tCcbpsvW5YlDOEj4X1srI580ZWzVTrj8QhaRQgl8iAjRnjxScsUOq7CZ19cHA3w459Q+ios6NROzrl17wATQMab3LYIG7B+RiLWaWBC+mzWiewrE5wVEHler8N54K9JNOO9MnceKAdd1F3WPMHti17U2DcnkyKk+t4XlT1cnRH0CT4cf5eeu5XyVVNj6Xi2qiliczC/CX/QQYGc7KsefyYZyAUawW8g0cbIsQdESm+ehvGyMgyy07rw3Ej4Hgr/ks5bUlBO61IM2WXVhMks6Zche9C1g4e4jBCFAuXf12LERNDHRnrtYPR7KFbfAfF4P1wtjnStauXlX3JLB9xFcT9A6O8FlhtxUzZmn6NZ+XFdoOElpoVUALTGcUZdgBR1mLXbKf57L/df6+kj3h67DlwCW8vpy2V0mj8hTOSguvwGdD2PxOCgT7smrtikm+AicqzjXJc+OeNXAlPta1FgiTMMSMTfDCa0zBYsuAXxwTxOHa+bevmvRqduXtz42E54kxwptA7DP8Yy9wNTs/TKZhtS2T/XGDwRnV0M0e0v1mH9ww2y6L0gzbZ12285kURG4FbWaQTuTmPC3RK1OIr8z6rB9MYXrhkJOyCvyDK0n/PjZoFvIwGXH6PzL1WuLbTpNmFVTmy+i0Zw08G/UIlTP6aB6pFRZz2RZnXWy2queQN4Beg3IEFbcU1XRGrMc7D9i3t8ElJHTFx2dei+aBLeRr6zVoHGFLJtxqZ3CWzYstyYlIJnJIIHcwrPfe5576OWbAlKyorzhdwqJYQoKOuVbz9w+B+VsxPzH7e+fPsneURv8m3RtGbpzTVPNA5uSEhOlUL6h2EOpE2rq9qBBg3xwCy2IAqAegjEEcJN1+byki5tTa5ZsUZoOIieYS2jU7UoIq2/Fhc1RuYSBzOR5Nd45WOrUM7E5XLD7yDaNqcvwSXltWHoKeduzIK3ifLBNbujkZUgVhlNx/8M1LvvhiQy5CQKzAF5SGflqVFZBn8s7Dmm4+QTTebx3qcFJ4EUhsYcvkmluiFD24UrKN23LBpi7eLjPbsMBOZpQ87KAs+5aX3EPwOYCk35RNyN9DoXKUQceBVrX21Ero6l5M7hF/iGJXpd8QT4k0NfTMRftl6dLMx1HPLCEyxkHOT4VtYtUPn9H5ZdvRf38UFIC1yNBud9Om318/xjxog7geKsvgiwRltPEJayFHQOcoJDrmVpaJzaPyLy4VcoZH1dOoROngQSsf53xh8QxBD+m07BtMHuaSFC9FR0LNE3Jsd/xQ0XApUqki6UGVciDx1l1jfpfEukNBPK+Xj4eB1tgQP66zT3eWUJ6GAbiiLPHhm8+hP4c/jvoF3sFQZy3QY2EjDR6GubhhUjrZRXPn5sLNNTXy6sy4/YswRnez7Rl3neTFP8sKkKpU/gyJW/b2hosbK+3GSLs51YfoPux6hjHomFINFCV8Jv1GshAF6ihfyiHq1db3zqJT8MbYtirJgifeM+KXM+FW84lqkboXbVAFB8rslCR1xdVgdVzzgrwJGPpYjBRGifgFnOnwv/hpm5shDavnSosE25gZXOsqb6oJoMmdpVOmJS/npOLV6BsyQf6zynILiE1AfbP8u9rbFs0C+IFI0HAqZjkyzZ3NFuwBa5ZjDeMSszFeSaVqFcvcCDa3FYK5K5O3ukDR9KhGwuUpI/oGwJJjmDUBlqYkR5noz5MtdFcTeBkV/KM7ixGNwq2Dwd0NbHXh0JUamI5hedGnSoRmksACW3q/Y1CSekBM79dfG8Mp9UexDjxNYxSnGQANCVG364MEytVPR2GxJBNPoo+m8GexDemuKOQwVZyLsRH0fOgygLgzscr7yVFamVrx+XdL04nlcaOgrSFID1VqnPCYrI8YuLez0Faz8f4psY6OPFKSiZvDEwbEnYC4vbpwi4ZdIeVEUEhf8GzZfm9EMr8haLPqEZlSfxH3QdzlJXzpSNID0xrYK9UG4UwuQC/wlC9xoDX+V6PVo7xA8mJXJOO9Z7dYahHGM9HNCQ1S3tLJqvfrF9I8XXHE+jbTKRbQybLs2dikUDLqQ6Ox5qxLfk2TCKQMHKeUqmHJRm9o25oiYZh9QG22fDlXI/I35x7fSeihaGVeSDgNDs/8rIgzhT+MbNkqA7+NL5kBwg8BA=",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * Its literal starts like those of getConfigValue30, 34, 50 and 60. Among these, only 34 and
     * 60 pass literals that match character for character.
     */
    public static String getConfigValue19() {
        return CipherUtil.decrypt("77n1R+rhObnn4Bx37B8F/BIs2ne51lTB3fj9ucOn4O8km3a6IxoJpFe+3gTghV6Q",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * One of the largest literals in the class. The returned string is handed back unchanged, with
     * no null check or fallback, so callers see exactly what CipherUtil.decrypt produced.
     */
    public static String getConfigValue20() {
        return CipherUtil.decrypt("PKFxtAgGAF+no3Pz04Imisq8MT3xpu8TLuG/G6gZ8x0oqjWUibs+a1puOG0VezLUjTgCh2qwfy5EsbfsBoi/8UxKddnrqu+N3sroATT53R/zXUq2j26J562qqiRu4Ts+z/Eu6yPEDdpggERc7L4dZkKk0c+b1Y5uLCL+eZXB/v3QrV6eD74VpMSSIYeoykZIhUeiFGKrRtfrLT3+2MljrTN1lr0yqs70qtiNx5plzmADH521vjuTh+sypmWyc3YupO1+1AaEbU7Rdx1SwrG1Sg7MdHse5BaMXy58K5CC106wsJXhypAeqk3z81GkA8CJVvRWTuiTK1YF5RseUfwbDB4hC1BuBR/KXTGIOjKaPQWYTBPOKJ+peazfMrPZGsjFZlaanF5b0ia4bXv67hBaBTZlFjO+Jj1ea7ww+hSdnmcAX/aEf5KNGa9KT3z3iOMxs6up84tXqzLDNFTBNvM4FIm1rrIOgRnVvzACcGEQl5OPLHwKWpQ9PW9Z9WR+fOEaLc43cwCQawlUPFZOJECwNSf5fLzkNH9Zhs3ueWn3IwNFj3R+pRHXgKWMgaVeA/hSbTZL5B1jHiDo/5Hxiv1rZBRsqzPnyRjWTScB99JeL6etYv4IRrEoih+e0osAmbEu7yenoYhWjU9iqeGFe1mT3G08IFjQYso82AYOBcoymS0TNhbDlt021L7SRpXDIp+piov7DLFnLzWUfxQF9SDh7nWryZFcByTKKxO9IcF7vuVixtHKxrN/AjPO8Egj16l64rRB9DeA7klQ8mKUHlH2215ueZd4dS3LhX2qR8TOoMbpmlR1gTFIivzvNKcW8odoTJz7700oahvF3q5xLqUHRNJawseD8zpY/Hj/XRJEjLBet/u6HmeO9+KKTlCj6dMvdym/MBuoxWoDWN2qMFNp8K/RdwEID/kEuUBniK/+bMQULOGU054jYctET6p0KYY6edavcE14pJwsDORWIq12uOnyrWjmm57GoXHNxnbQQvx7huxF74XrJfitfhxGXyf/Zae/+tsgCC0SJ5PFno78bZ3xw811FNdcCfX6sRcFpg3DEeZXD3zVlAa7i0HUGoSfEgzaJtIXHqm6oXxRFMU2paLesAjOHeJU+U1ffxOJPBE2KIHdGU5BBzL54NWEn4149Fr3ck2pQl0xWW84aTvSm6R8jAfZ5Sa4141lp4ciNP33irZbmHyET1lg9N52UsutYiBEnAzOXILdFHGlhSwNIX+KlJp7GoQSxF6iAaryl4T6bkC9Si9MR0d1FB7eP162ToeCT3zkWOUoeuuJVzKMUdF5rycmrpDNCSHidQB2rYofL8L0srjb4thHgIKzBDJFnM1pEy2uMFjg2eJErbxtqTrFkoOJ3vU0bf1V494YYr+6Mpkxz5frhxGBsMZC8uCQU9DjXTAZbN9SRz8kL/4cBA4I1d5PqZHP3b05J3mCQ3JUgiXmTpo+ObSafRnKCmCVC9BzMOdA45Bd4TYO2bsv0iUINlQifk0vQaGq8KhaOxktCXx3/EsK1yqa3GPNM6E4mUuLASIj18jIn4FkolpyYDpHjV3U4bF1V+4F58cmAOtGteYxuFcTsrAOYopdyFhGlbiAimlC0Cu/46sg45Jl/To3eqGLkQUMK1NV/v0bL7Jny3/z0iC8rphwPX9kUYU8zepHFlgXiD7/WFB1mP3EwIR99N/tAQikLTjLWDSSt/qqDUSb22nOS24PZrMJ5SDV27Mncv9su47NB6QNMfVyjC1tEFoBZIr4JDURHw8A2dI80w/0dxtZMeTAgZerZqls4qydvnxYFRvZYuEXbk9vt3LXEyDVguuZN/JPkwi2+CWzhUDmp9HcW6blR7I9b/QBB2NA3etSVEfkIas7/lSHXnr23bDIeStntzFOtzlNTzjBylikOwBYM+7TTcgHdzUWEjqKc6rPxmUozbCBKXLhukuYxWrVq6sQ/VITpdeGXpARPDaDeF36cuYH2SwE2s7DUkor0UfEweMS3puyvSqeNhrsXDW0hFctEwPD9S8ECuUnyIxVzy0LTTwEnOKJXXmklpABPP5vrFc9K4hV+b9ibSywXrNcTGiymDqctL0bFbnvvPN9ItEw06kxsokal3lDMys5H4aQ20o02uI3ip0/3x/tq4fPu5jFUcRUAeJShd0zht3xBVAzNY5/hf5oOVIAKiUCzEXawuwd0KXR0FT49dZUMoaObLAj3bbemZU8cVw34/wR27xSyMj8BGJNEpfn9/F51kCyBF5FBBasKTuHon9hTYSpiWXJGvQshmbnIrWaRWMHbL+WWQBYKJOt15u+ZBC+uZILxXDDobuWGt8Jm8oOyC9JseFxvy6QiPH98HxUWYK+Uvl56u2b/YCk2FD5amjhEsCTk7ZMyOdkrg60js24PUCJY2xkhLiqD596pYDONrPfycA2i3Fvu3cAP3XG7ZQZabKOL+IqTGfBU7VNfjLtWu+mn4arZb90XvnBp6HRwvvcrliFgp9V1GAS/JwAS2WpmrVdqX0dRhXYs6VCrde5t3NZqrYN1SzVZTw8cHaoYv93q7sqpZDx9FQFBQEXUUxsc0bR5Mv1d5iSIEtOyL4g87B1J+inCXg97hjHr4QtbEUaqXIE/MSCqzm6u3UWpclklqzjexuhRhYKXTz0kKvuPDhDLMPmJnxFUiDEnAYgzqAdJ7EHcs4V/9FAZytPWZpnHupy98bZO/hXsFYzpKoYjCny2rY70jG24+DYDwOoXG8SLBkygGqUuvRxmTCdn9YIKMCDoX8Bj+pcXBWb4IRt+sHaw/Lgrl9cf4lGC9FoRKacqyxm61XsKHXzMkIoqSqy7Vbj7sX+VhKHq8TURH9RBXuNxeFpxZRdesCjF0EErnaAk9MiouR4lctx0cInY2t5RJblN6ekjXx/VusD+bNY+y4LdIu4c9RqNbCYiCxf1hdr2YwKNt9oPtpMfj6MX2QVjD8gpxhk+vpVrxpBDyQaGyXw5lhvPdQI0jf3b2hXYcnwflh/f0V2Gb8gWJolrYCU3Az68AwOEaXaonyDNHsjYEd/+TG8N1yeP0IiX18Id474F/5uYSabD0XTxOnHvHK96WBgeLP3JZsdKM/UqeqVLtTDhRKSsyv4T8hdxhFrvTGIrBXEImApGdgGku2dtA8nFaiFSgO/lWcZDk4/+pvhSV5TV5t8BBti93d5fUQPguqLea74X11TXVAmdjCUNbhxDbuVNptrBLvZFw4D2mtsm8aJmoRo7mF1atYhG35FmV6Plo2BRUQg6liK1h7Rnux5irY/zrOS+kAtyRKEkwkcQCztQs9suNiZNEW/7mDQK+spnXAFz79kICqwwtMCbKXhqZhe+uMXcOeSkhnyfHGVPjmmnL+M4BTJLnGuNDoLT9gFd5wjStuWslXuFgvAEZqaVt4U85VNp/G3dwxRLkuVCye+EeXYbN2Cun9amoWKcoEKhBepGHvpN4NOXZ9W7iO+axFOJv6eccw+Y9O9CWj1D3fLcgb1sBHNGCphivr1sxxVwz2FaNd0PuYNgIQH0SWZ8knpFtPrOsODLFBfIQ9ToXYje/uuQYs9ZuxnbcZ496RvwQbKJ6DzYrfxPZwmoAOhbMXZfPCvx3907M4kQmj14flkYX0Z3ElUXk1wb0nkNLznw+bL8adYxRCpwRtsTFBJ5udDWNiHoxBZQfGWEWrEurtwEzuX6CNiQxOIDmcimVBenry+Qxy4rj0YkwFycviPQW/ZOtVz4ydTpy3AdCkoxmAAPir/8f3fNDcwp9C8vLAPcHPyfXbRtPpbsfJWwSDNu+MztBvEwgQOWvrhF1usw5VZkgn07uUqx1iMKzYbc2y8pwsep7U9sZY5MlC0db8WlGqPay/azfyv5awcfz1jYOcZM1v5ejzWxYcbQ//dC1vMbuXcVZYZg9rWxYuh25iRngu68DrDzQr7iRvU6nad3/S/9C/DhBVhGC9WgixAXAlriWvTAEYvbAlCNtSw7uBWp76Ckxy8pysWIyNNkmTnlpq8tm4rkSQsDSYL48FHlH9VL/jznObXir6DAIuqA2pHE67THaRI/R+mfy2CYwPafSD2fzETM7gfSnu1/yufJSqmQU1tGQ+A4lGSHdkMXnJ2tyuDndLrF0sT1V76gCERwEAwT/e4MR/a0Do+F47ugWTAqNRqxgc7LXpR2rP+gxCXn9g+phwkDx8pdPlHJ125nMCZ+TGX4yAj6tsNI23gDw9/TfOyQkGFlVnoTtoMEs5X06hj8coHamDN73DIBsgSBwVxjmHc6dVhSgZj/HrW+F8PJK1VTLUyGTZ5ZzCnV+Chco1ALQ9i4tTG1ZBMgKuD2fzcTZb7CW1LDeP5q6Y3N2MCOkWNOzKuiS1nz0bRnog4GeGuxV5MsU/rAeFyYJSFwtvvXWmyqc6OhN6fCVR/31aav171xgUGdthGQ0VNDhlxLtPcMN614g4pRW8ZrWurgv7Q53LQebyTxnsA6b6UlgB9FmiNsdpeCeJehRiEkWzkL/tyykedoL3koDKDE7hwW1oE9aQu4K1q/vYEwU+4NSwO+hF1v5HkcrcT1E8IZAfW27KSLKBCJ8vFi3AnJ+VV5nmB9wGLmYqsnj2gx1uZd6KsnjPodinYmge7/5pbr6g25xd86K3QHaSc8VQtRu5Fz2wvLUg5UbT9Aw5mxjbuSwxyjHliIjPqYHn3ptJqS80MbIgEf+SMKQrIkAvVgfsiipMlqeQHwRlm6DGyj8iLro9sBjDKwAtOvSbn6FGCIkDcfiitD2WQVY0FCyGbK1+6C8ZY01GrVQT8HxZwjjxaTBVoduvpynGcHbSh/b3DS74zCqHOgrBFJBmyU3qRVhMGL6PyKMDAYuTJ7HdartMGcsOk6fImSQlFWcJ5d8fzxRBmVpsJsGIsYFWoMVk1vp9hVOZ5sRTeu7JpcRnybi9zpbJUIwXEzKAgV0fGndNdWEJHi2pEkbwzJG7b/nf5a/C5Yl4faUS3MuPj8UUqM1lYarv9tBxRfGapyhE4RcXrhEe4GNeaVIU=",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * Shares a long opening with getConfigValue17's literal and departs from it partway through,
     * so the two accessors feed different inputs to the same call.
     */
    public static String getConfigValue21() {
        return CipherUtil.decrypt("PKFxtAgGAF+no3Pz04Imisq8MT3xpu8T1co6SyODn/BGia/2pN1s6ZezllpKIuGUWADEt4NPFaobe6GMjjD7RiLKlRu18P9bEx+FhIBBQODiAn84SR8bUMt20k+3j7lKHD8V4stY/8z6NfHM3otmYPF1YqZhmJHyCPpiaIpMMFEDpvb/tL+hgbjq2J2vUFxiE4hEwykW04/i7nAJ3AG5Lb+UTb9pEJr7z+FkcwNx3xLCngWa9vYg20hQrAl5SB4r/cRz2Xq2cZtIuECHdoFHAE18eHbzYe7+/zX2UNtJAdRAu6gSv3XmH4UGNF/ubbJqB0N0ERf4mi/b0UIvDj4Efl1Q0uetuDL7cp6qQIS2l4GLBZbeXuv0Gnjc5WEQLmaLPGsi0BtiPcldTVIx6+e/DEYg2T02a+oGstRZ+0Sy0vOx3WdKA250qbdPYc9CW7zrtg6YL7VtAaBGQNj2dzZQig==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * The first argument is a non-null string constant, so this accessor never hands a null
     * literal to CipherUtil.decrypt.
     */
    public static String getConfigValue22() {
        return CipherUtil.decrypt("2zsNt1mMNITK4oz2aUO5XnQnceoS9m8DdusTKBj/WhsNw1+RX2lIT6OoYezH4aes+QHR33ruveqmp+RdXcxvM6bL58LLkjdP",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * Its literal begins like those of getConfigValue71 and 89, and all three continue
     * differently.
     */
    public static String getConfigValue23() {
        return CipherUtil.decrypt("pBaiK9a36TPmsui1zfMdcQ==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * Belongs with getConfigValue12, 32 and 49, whose literals share the same first characters.
     * This one differs after that common start.
     */
    public static String getConfigValue24() {
        return CipherUtil.decrypt("IMKNCZceLg1qVS9Wcs1idZkukjuhgHhXxWkiDmBFIu6UnZ7CTOvWAA==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * A mid-sized literal. As in every accessor, each call allocates a new byte array for the
     * third argument, so a change CipherUtil.decrypt might make to that array cannot carry over
     * into another call.
     */
    public static String getConfigValue25() {
        return CipherUtil.decrypt("3nSL3VEWDGZKi8vreK3W3HfoT28Tn5f4LMtbjDHtQtsf4I0BG5zKFyU+fzF1JydTbFb3Mn4MF8qJBNRZj4UH4Q==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * Its literal opens like that of getConfigValue96, and the two diverge soon after.
     */
    public static String getConfigValue26() {
        return CipherUtil.decrypt("QPurI/MGKUs9FHYdFQa76DzCSFlu8Pgyp0c9D8j/PmHGpJ2FdCCaGsei0i1fKEeG2R+fwFQZApIZ+8IBte8H2XyCb9bcy228AB3XR1XhzrykvCnbEIOKnzkMdB5UjSza",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * No constructor is declared, so Java supplies a public no-argument one. Callers still need no
     * instance, because every accessor, this one included, is static.
     */
    public static String getConfigValue27() {
        return CipherUtil.decrypt("bPgWn+/GUCnkFcqFWWdHQ9nGzSNKmdUFURKM+pRgunu/BAGjHMnmUM2iQyDj0x1zc4/0UPAgcCYRg2m/64CakQ==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * Its literal starts like those of getConfigValue33, 88 and 110, and each of the four
     * continues with different characters.
     */
    public static String getConfigValue28() {
        return CipherUtil.decrypt("NzcizdQaSzGJYjeI+81626nyB7vPeZk87pmvx68sF9yaA58rDu8xAw==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * Passes one of the three shortest literals, together with those of getConfigValue81 and 109.
     * The trailing arguments are the same as for every longer literal.
     */
    public static String getConfigValue29() {
        return CipherUtil.decrypt("3oRAZHdppmU=",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * Its literal matches that of getConfigValue50 for most of its length and differs only in the
     * closing characters. A careless copy between the two would be easy to miss.
     */
    public static String getConfigValue30() {
        return CipherUtil.decrypt("77n1R+rhObnn4Bx37B8F/BIs2ne51lTB3fj9ucOn4O8ur2fCVtdPmOTjqqew0L6k",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * Short literal and no other work. Calling it repeatedly only repeats the same delegated
     * decryption.
     */
    public static String getConfigValue31() {
        return CipherUtil.decrypt("ZqyG9JZGQQQSfZkqZVD+5RAyXaX90pNo",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * The third member of the group whose literals begin like getConfigValue12's, alongside 24 and
     * 49.
     */
    public static String getConfigValue32() {
        return CipherUtil.decrypt("IMKNCZceLg3lowdgFPVCjYjr/WlqiKtSyeg72bLpXLpGK8rVAr+oAA==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * Shares its opening with getConfigValue28, 88 and 110, and it is the shortest literal of that
     * group.
     */
    public static String getConfigValue33() {
        return CipherUtil.decrypt("NzcizdQaSzGJYjeI+81627mI4vyyurnzPvgrsFBTxDQ=",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * Passes exactly the same three arguments as getConfigValue60, since the literals are
     * character-for-character identical. Whatever one returns for a given CipherUtil, the other is
     * given the same input.
     */
    public static String getConfigValue34() {
        return CipherUtil.decrypt("77n1R+rhObkPnBa+icdEfmWXbHehezSxyufNuoRZC3PvVK3CTn+eC8I2Bg3mAgrm",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * A longer literal with no shared opening in this class. The call form is unchanged from the
     * other accessors.
     */
    public static String getConfigValue35() {
        return CipherUtil.decrypt("ExtMbmXNpcg/Vsl9wibkMSBFZSNBiOurrPQHeyTWirTT8dJd10xortS5j+sqoTrcTCz8A3TdVCEBd5YWnEUKGkZuV6PSbeXxKPKIQ5qra7p4uTsOepIRrsJ/6gy6GOMfrjMNZQGWgcsjQN5PucwJL5nPrPWguZFYcatHqJLh//gGs+1vXp6lAWwdsiknWQRT",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * Its literal begins like that of getConfigValue47, and the two literals then diverge.
     */
    public static String getConfigValue36() {
        return CipherUtil.decrypt("qZQvSUlEd08OfPiqj/ZIms3y2Xazm4KTStmamF80nI0QqrizkXzDDKrNCATfCx6N",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * A short literal. Like every accessor, it throws nothing of its own; anything thrown comes
     * from CipherUtil.decrypt or from building the byte array.
     */
    public static String getConfigValue37() {
        return CipherUtil.decrypt("IkPO3Cj3X9ZbxVsmPG9oKw==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * A long literal that stands alone. A decryption failure here would surface only when this
     * accessor is called, because nothing decrypts the values ahead of time.
     */
    public static String getConfigValue38() {
        return CipherUtil.decrypt("2Zf641e8RxHznxISaL/AczSF7BcZqtOuhQlT/iuDMeDrv3RTe23FRcIUSJAn3KD48dVYh+xQu65cPLvMqZbTGpfdsDV6dhwU3Nyb2TT1PXoRWAxOAO2qSi7hheWArbXueyePicxfHmNcqJ6GXPOlenXHLhEOrJYnsYV1rTSCL26RiWpG5KyKbOItQDi2z7xgWymHHYrd3oM=",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * Nothing is decrypted when the class loads, since there are no static fields or initialisers.
     * Work happens only when a caller invokes this method.
     */
    public static String getConfigValue39() {
        return CipherUtil.decrypt("6547lUEAueH/aCoJtvOMIQ==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * Passes a mid-to-long literal. Callers should treat the return value as an independent string
     * on each call.
     */
    public static String getConfigValue40() {
        return CipherUtil.decrypt("IcvFLESriNa5N8JJCbmE7GouZ1DOktfRqrK18uPavzVzgobURT9V33BsIK83Ir8y4PCJPHG0F+mon4UpqTQ+tKW1wArcyUJTCm1LNt6VN4qCLk1sian91oYDVMtGrq57FMKwANXd1Zg=",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * A short literal. A new accessor following this pattern would need its own literal and the
     * same two trailing arguments.
     */
    public static String getConfigValue41() {
        return CipherUtil.decrypt("iJuS6eX+0N5AhKLrQImpWg==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * Passes a longer standalone literal. Apart from that first argument, it is identical in form
     * to every other method.
     */
    public static String getConfigValue42() {
        return CipherUtil.decrypt("5MCdfoRQxxmo+6C43smk8JHP0pKrg/yWCoV6RauTJvXJMMDX+ofx3Asl6qL58auLszc7jFvPBszCURBBfpNbW7OsMwjCGV4tP7U4InVhX+nCp276GoKjaIY+Oei7J5b2",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * Another standalone literal. The method has no branches, so every call takes the same path.
     */
    public static String getConfigValue43() {
        return CipherUtil.decrypt("NsuZ+AWctcFWdhM8aaM/0C6XaWtqLKNWvMIrOhRgBT8l6Z2yrtkC3ww9v4vXrl+Xb6MPHpGc5pSs4cpIf/6htVZPW9BA6zsF8dcUo9DP5AfGpU6XYIPHsA==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * A short literal. Changing the shared "android" or "02345678" arguments here alone would
     * break the uniform pattern the other accessors keep.
     */
    public static String getConfigValue44() {
        return CipherUtil.decrypt("AtWoL/+Ub9qAwBo6XSDY2Q==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * A longer literal. Each invocation pays the full cost of decryption, since results are never
     * stored.
     */
    public static String getConfigValue45() {
        return CipherUtil.decrypt("SdspEh3jx8TCMDHeJoU0TB563J4ffwyc661+DV7ycIVCRXQ70wmBUBf3qSZn0tRueD/fZjsI0gEnm81t7a9nI46rzM0hrMYh36I+X4H7LKuFHxD01MuTwI6h2bHK2H8kzwoJPCncU0v3ksQHQ1WykA==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * A long standalone literal. Any exception from CipherUtil.decrypt passes straight through,
     * because the method has no try block.
     */
    public static String getConfigValue46() {
        return CipherUtil.decrypt("wFmwSRiqslhm9bcntGq8ydGgNtEyI5fhtYpZcb21HNA2Ml0riryOoLCav2/B3B8NO88Hn0CtoDt8nbZDQetV+Uba4lKd6q3FYap8PMtO7rBbO0ypaGhqWmBAR26CCjekB41yQ5HDB1NhK4F5+5f3suIhR4a0wWYopdBOXprYWn4ZHLiuncZ9WZQq+8A7s7ELuGOpatg4y8E=",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * Its literal opens like that of getConfigValue36 and runs longer before ending.
     */
    public static String getConfigValue47() {
        return CipherUtil.decrypt("qZQvSUlEd08OfPiqj/ZImjDmmZtCIFa0lM06ZxsqUSfBr3FkbfkoFyRwgvhZAovyF2jrsjpR78M=",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * Its literal is identical to getConfigValue80's, so the two accessors pass the same three
     * arguments. It also shares an opening with getConfigValue62, 73, 76 and 84.
     */
    public static String getConfigValue48() {
        return CipherUtil.decrypt("obbrnLaBTNeS6yz7btxydOdjAU26wBzwYceFyR1SBEqOuyyCkGcsjw==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * The fourth literal in the group that begins like getConfigValue12's. It differs from
     * getConfigValue24 and 32 later on.
     */
    public static String getConfigValue49() {
        return CipherUtil.decrypt("IMKNCZceLg1z8tWmMczc6pNWUixUSaKF+5yALGnkXQw=",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * Its literal is nearly the same as getConfigValue30's and differs only near the end.
     */
    public static String getConfigValue50() {
        return CipherUtil.decrypt("77n1R+rhObnn4Bx37B8F/BIs2ne51lTB3fj9ucOn4O8ur2fCVtdPmGEneReayXsy",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * A standalone literal. The method has no state to reset between calls.
     */
    public static String getConfigValue51() {
        return CipherUtil.decrypt("fdnP7I1OM+y3blsuk+/9Z6LsxFhO7SMLIzL2Du4RSmuPAuJPJaXWkt8Vjp3+wCZE6AMFIXjKxDcOYyJu+ZuMEND4WW+ZxgsJ",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * A mid-sized literal with no shared opening here. The method consists only of the delegating
     * call.
     */
    public static String getConfigValue52() {
        return CipherUtil.decrypt("CwxFZMMUnEMqxIc25I39uVjpjz2sf02H46QOkecTxZSNNBL/Y+yQNg==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * A short literal. The returned string is whatever CipherUtil.decrypt yields, untouched.
     */
    public static String getConfigValue53() {
        return CipherUtil.decrypt("PGX0go4/Uso5TvpZlGoYDQ==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * A longer standalone literal. Decryption runs in full on each call.
     */
    public static String getConfigValue54() {
        return CipherUtil.decrypt("EFi125ppmk9y6BoV3FsmDL4jJNOiV9FAsd/oxS3VQlGsNQVb82b56RX7TfkPPQdX3ekQ3fi6a3H/PUkU+2jjKldO8ZrlHkkxkMb1o2EWpSIa2xyFAWw/fMldSkb5Q2RNGDC1Tn4ms+Miz+zLSwtwH9HIxH2qsDNbl1OeBIYtr9E=",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * Its literal begins like that of getConfigValue92, and the two continue with different
     * characters.
     */
    public static String getConfigValue55() {
        return CipherUtil.decrypt("hDKhsahknGCinSxfX0qZoUiuhCXNYx0mOLuo1isQS44pclRVF0ONkxPmWVDnShyQpx7O/3+5izeKJc7BqyFSM4BNXfHd8RFqKDry549yb3oFPeO/+BbqRwYOBWjByVxU",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * A mid-sized literal. The method depends on no other accessor and no other accessor depends
     * on it.
     */
    public static String getConfigValue56() {
        return CipherUtil.decrypt("Gad+b0z79kZhpkfL/xGtlRqWz6JtC7QtEWs/mba5pjEsAMI7A+NI+A==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * A standalone literal. Calling this method never affects the result of any other accessor.
     */
    public static String getConfigValue57() {
        return CipherUtil.decrypt("RbBBjmFPkzcc4TZX+cx+EaYJKZ1yzClwjxLxn7LXlRDkSWjRdLEkrA==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * Its literal opens like that of getConfigValue65, and the two literals differ after that.
     */
    public static String getConfigValue58() {
        return CipherUtil.decrypt("ldcL5Bjm1LBYPvmhkbGnRw==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * A short literal. The inputs are fixed at compile time, so only CipherUtil.decrypt can make
     * the result vary between calls.
     */
    public static String getConfigValue59() {
        return CipherUtil.decrypt("GwASYwThsGTz27kQqYJnnIpZT9E98N2V",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * Its arguments are identical to getConfigValue34's. Editing one literal without the other
     * makes the two accessors diverge.
     */
    public static String getConfigValue60() {
        return CipherUtil.decrypt("77n1R+rhObkPnBa+icdEfmWXbHehezSxyufNuoRZC3PvVK3CTn+eC8I2Bg3mAgrm",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * A short standalone literal. It is passed unchanged.
     */
    public static String getConfigValue61() {
        return CipherUtil.decrypt("/M0fxINO9LPp/mObBHOX4ItNn2rLlano",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * Its literal shares its opening with getConfigValue48, 73, 76, 80 and 84, and it comes
     * closest to 84, from which it departs only near the end.
     */
    public static String getConfigValue62() {
        return CipherUtil.decrypt("obbrnLaBTNeS6yz7btxydOdjAU26wBzw0OG1ovC+dJf0/69Nn/viBg==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * A short literal. Each call allocates one byte array and makes one decrypt call.
     */
    public static String getConfigValue63() {
        return CipherUtil.decrypt("d40GVCASBSLU5BUko0Y2Pw==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * A longer standalone literal. It uses the same trailing arguments as all the others.
     */
    public static String getConfigValue64() {
        return CipherUtil.decrypt("U5PNapHV9V2dzvRVfBsUOIBjqpZaKIvX4H/G7IaNOcYrS6Rz2s6ykCSETIpeKCpVCzZJHm37eTyDFSRM7kZg9aahHBnw7rbhtif1wZbvhr8VPC8Dl2MiXtaMUs/KZYBjvM427bZSdt1hoDGJI5s/GspAiNOFwzfd",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * Its literal begins like getConfigValue58's and then diverges.
     */
    public static String getConfigValue65() {
        return CipherUtil.decrypt("ldcL5Bjm1LAsgl7w9njujA==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * A mid-sized literal. The method neither validates nor transforms the result.
     */
    public static String getConfigValue66() {
        return CipherUtil.decrypt("6w+ohHwtEBaEfMN66wgtynU3K+Kaf40fY6vXcIjssKw=",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * A short literal. The value is computed again on each call.
     */
    public static String getConfigValue67() {
        return CipherUtil.decrypt("ErI7fy5FlHYN5jY8iDHCKw==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * One of the very long literals that share an extended opening with getConfigValue18's. Only
     * the later characters distinguish it.
     */
    public static String getConfigValue68() {
        return CipherUtil.decrypt("PKFxtAgGAF+no3Pz04Imisq8MT3xpu8Tmbm/5y8yPKsQTJukkU1soen3/ys8ZW2lWibRKMaqJQ6gfpG7HeVNE5as93TOxwzjvvLM0RvF3tDqyfkkLC2zn/Bf0d17BJwf4EenetjUkXNhwXg/PGbwGAquXay33q/i6U9JbVPbU87Je3s9b3cAqpbmvFzbOSqI/woFLrIeoPMbhYaye9OsGWLjo6ik2xMJUv10Sl0u+Idcn7OtqizEdNhOOkvcHtLUeYe/tKkomWNalb1jf+0OE8/NEcRagA52C/eIYvKnX5oHvFu0iwYCZYJNNXzdXOikO3k9SjtsewW546ROUJm1VXH0F+O7npW2X+sW9Ni+wmpObfQVjeyXXv5bfQOSP8t91fQt1t3qVOYETFbPp4DehhPjqzJYGZ9OKHN2jYwFwz0dWvyaLMy0S385xCsMjLzJzxXR2RcfP5FoOaOGXw4i2KJgcgQ97wuU4bXr1fUhhlQtXXGlYowljta9Pci4o/elc4FGs9Jqse/1ezXULi61yYgqHSwnKbsN8rn5Crb02UBIsk/9zsFuyhAKZRnPEqZn7IecP8C6B9bdW2sGXUtn6Y+AqFJSGa68VFogbSMHnCyBduAbNtJdUjoNfOv3VBK82P2aR86ccf5H4Ba3Cb/xp/3z0WxXX+ZEbvxt9LrOiyBHCCjTb1Ch7pxMIyjBA7m+yQgVIUsBXWKKYQFYBs6EXCx6FdO0uSjBwSnE2yQy/fUpRmokF2uEqcEieqSNYI+7Vf+XNiNGHEBXmRh403aC1hLFCF/sjNCQjmbvtNQl7XRrVbgwYx5nTlnhI9SuJ+OED5O4UL9D/LWlBMSJ3cJz2Sl8vDc1MuGz1OtM9vO0dp8F86vzagDqm0az24qSC6EFItXis3LK3J7RiJnnQOOjt7UhacfCHq/9duNC0apAjiR4UalIdILK8xbdI/semb0D1tnYrl07wSJzuTXwE0fP24N+RI9sB1BtHjTfB4ZY/u+Xr4GXXqc6F+ZgLr7Ww93euOlREhARdhlxeiKlXkQnNwI53r2qBHf/gT6Yaf6otulubqJd4gfg4ajyUw1SN7gNt0cqQ4iR9sAbkiEK53mk9DWIRvTAZY+k0MDYu8BraK5l0AEewTJti9U/AZ2B1HENvPvHzR51pF26swPTsyMqqcsozVsIg/+zR7YxX6YOyb3Kz62q7023CRH2t3j2WWk5H98HLRDKdMpPs3f/EIwl/P0kCwwrVLmkRA+7XMPhnf2pv+KMiFUaQNeFeTbeQzNW8XrBTXE+/gBenqEiNo8I3GW4Dl1ROa/6GmyzmdVvqb4xwol31mMx5rtSgqNpijd4Xg/92AGHPLaDYFM+12uJ4uO357mQ23O0Ke4qxaNaYJKEdCdpjtPDZY0NfpKagBF45i8T1sWG6yqqNZlt0D8WcIRxwQQQaDs1BSI1m/2lqwg1bMVtOMj/pucVYOvtw7RGqLIAJD71lgtDX9eiauyyZxGhmkvPj7apbLXvXNlV8tSTSgEktv1/INqNppLMDMKkHTmBZLfukpM9i80R4KayP7eKKIhJKXYY3uJnKFPd350RwtEWahJ+GSkRIWmt+ZABXgxkpTDGdNcYygxCnUJhVPIeyiWhit2zxJFOvzdJVYh/sz7eJ+01OW9XEWP1z0AUIptpwiGni4OsVtnJAajMHub1+in61Lh1WhrLlzjdLgOtQBhBiy2dpKeFEiesdY1RM757Wkqym2ve3qfchEzwK3fOePQpv09gk/NQ7A088uvEtVVnoIGN+1chJbQqMnN2orFFNSK2/+8ffiKDdZIl3yCsY0/vmoWRSxjTq9H7+rCfkOocu5wYwQsD7YJcAkqSKq83wBKjx8bEDqNYYDdSJhIwUI9/KCzvSur5X2G4znR1cfPVPtdrLi6/I4HjE44u5qDjB80SVPuthlr6/N21H2dKXwmoSxvz+yR6rUOBn5WQvp1JVFPbCCnJ4qJ6ehjsE1E8bSpWq2oQzCrs7vnaXQykqr4+GxvXQvpLlGBQLmDFk10lXRQXP2Iw7em0m2ehumL25QmbkLw8zUalPwYKOkHoOaiZKzjzKUW0ACWbPzhbDd6yc6dC/95K2YVuHtpLj/uiJHTiHfIMHfR/bwCpfV9gPkYOFwCCttcUgVOe9ArSuWVaF8B8z0FjBl5SM39cmuTPD/us/9aVCaf4rYKWLgdbe6MXbqWNLXjAO9vz5yEH4TFfo4WfJ8VS4t5GYdwFboLgX35IYNO/utQ236HHBYEniqYjMJ7H5jh2GOXRii654LCFCoL6ZjjCqN2GomfqKNZ+mE3IAiXBBBO5msNFkThfGPVUaOq6Tc9BUbUJjJLxpjsnDj6no7nR1zk56zvUnTq79sp2aMfPtrpuK90hPu72GZVLDhBg3zgMSWdrKSeZoum0ujAOa5deyxKlnvabAijw8SBnW1B/avND6DzLxdcrnkxQvzNpBoMZrTHhBgIMkJgVrD2kf0M1oX6CGQBOZnk1NmOZqIeKzNVID0byWFNctnL0EBqrs/EqcvzHW7vLZTxFdyzfJeOwyVA5FoYEdDk4Z7+TsiWe3ppjsmk6OQYek51iwiIA4Z96KE9RsJLuUut6XJ2toYWGywOFaEsa3bLV4sCsJ2bY3CTiLRs12TXWmWzW6qSlncMZRERfVMfZWA61koL0iwtt+Rr9APWvab/20tiAtJz3dLi8Z+WHAhg8+DAAGCPX9EFwauPWtkPM72GdAYyxPUMYex6DSup/MuKzSY7VDtMBdIEaO0JW2GgaYqruMJYvHMh5AcyZ6Qwa4fOiC1Uj5Yzqiu2i6cnMx5RIs6D0RSNCbnvG0X0z9094JK9XCVKloAZ8u5KE6ZeJ9a82YbWgIryeNUoM5FEG2ZBnNdc6e24RPGuktdOaYa7h6nt//fuKEbMhQrd562DpPYzzg1QUtUmSGzkGFCLrC8zGyIjYKaFTwlnUP1CX4EfIyUktUq9+0GGhVYU9KK1cA+ZFZemHDZk05OIEjT8sL95Px35bYUIifC6oWnWG4NLcjQLvJw6IwXEB/dSN7Rs0mZejwVI5DCDx/WaTU/ZJQAeGSaWJMfQUfmEibiCV3w==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * A mid-sized standalone literal. The method itself has no failure path of its own.
     */
    public static String getConfigValue69() {
        return CipherUtil.decrypt("FR7NjCGSLVSswYYN8CfYBDkScBP476rC/17uuN7EilY=",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * Another member of the long shared-opening group with getConfigValue18, and among the largest
     * literals in the class, so each call is comparatively costly.
     */
    public static String getConfigValue70() {
        return CipherUtil.decrypt("PKFxtAgGAF+no3Pz04Imisq8MT3xpu8Tmbm/5y8yPKsQTJukkU1soen3/ys8ZW2lWibRKMaqJQ6gfpG7HeVNE5as93TOxwzjvvLM0RvF3tDqyfkkLC2zn/Bf0d17BJwf4EenetjUkXNhwXg/PGbwGAquXay33q/i6U9JbVPbU87Je3s9b3cAqpbmvFzbOSqI/woFLrIeoPMbhYaye9OsGWLjo6ik2xMJUv10Sl0u+Idcn7OtqizEdNhOOkvcHtLUKU56r44fWtBl+36Vhrta1ZZU3pLfWB5XQk79Y1dvKmulo5nIYRpVjmK0RLa61PzegGHlSS0H3Zq5tIc5jqpsmkeFYSc/r89bg77DjoMMJMW/zO6tVwS//pO9ClKieeFJE346OfVkjX0S5VmjblUYa6fT6YCt2NV7JoV+/VCk6jU6uCPzgRSLSnxEhRQxRmkNpdBPiVEjKvo0WyMmrdFCO82Xy7SucMeSUvdXgYrqIxcmNmgXSCoseosu50P2Xk3GPmI6dRnlIf0xy4I1deRFSu7hBL0nL29h+3PObSi2JuVM/dlCGNMFcJmtqwM+FaGXqG8ucBF9XqUwx7X0Kumx2qJoG3mNTvIckGx7gV3T1Ujeetvfh/ncB2xhhDI5q4/jeoRrh4QQuT8292CTM5uy3myBKWWzbTYgt4neRiHxDMbV4nj/7q4yow9GEtGxTeBvZ3AvggcGBfsH9RhGnTSBjiEKRWzBHGjm88p0jK6BgXmUh0Npb6KvgLQfilml7TuXLKIUhfdJ60Y/lZEDqLw6/ksuA5/lkR5DlNDJTzTfVMrQzAE1CoqTAEP1Yvy3PYV6zNkibhh4Y3Ek7nfupkLpDbxmrRJHcpjkHIDv2nkIgNgLJbZxQvHgoovOAdk54i0DnGuomujGfeMsFhjXe1eLvxygXuEdsB3E1CidOkAoVIOKx2L3Hswtq033O5G5EfR3SGlyWQDYuIBRAKtymnNvyN/wzCbR+HSxplUmqLa/IFW7lOLKIQmacFn6AHsinJHJGQ5nN2oh4lZlTv1RUEUMkK15w/1L5oAXCbfq8WvfxfnZlHIInNAdGqJlaMLURw0f9fedWzg1hrHuqfRx+Noc+mf+fq4MEdg9fboYKq4CDxQWMSJ7Yy1cSGy0hPvgegcz3geE9L0DnB8cnBYC7Nm8EcaxeD4/TjPWy1+HGrPDsYsdR6LJF4CyCcqQy+dTp3Zs7yB/ycczeCmIEU5PmKGhsReECWYDOeqplW++RzHuTjH/620eqSsy8JstZCbX8OyKWVhsn5vLXjNRKnapBM5eWepUECDpyuZz7sgd9nrKx5BPG756ytIprWwWXsOlDAV+NQGay3JgaFrdHGnOgaPO2MEcW8Tp71tsYsRw8TtscJRZCfI+36QEGy0WgxKVdne7Gzl2Qa4Dl8NbPpLeaDedamqR5PeRDiEGUCyOsIB2MpfdiICNuPPK6lZmSIn7YxLstRTJwxfLZVaPyvqStfY+YiwsDNyf2OFLyom2FtvvTcGfUDx+z1460INRBm1HH17h4vlOnKvGUcmpc8u5yQOuKVXBRURX9DUZ1Dp78tMPPEo7sUymY6wwtzSummVaYhju6YH4pf9SryRQ81vEc+tPPCBIRmM+ShLeobuV0XRbHhmZKBPGB0iF835+OwMj/XKFXllvhqm8hynhQv8pDm0d/KnZo1lXGwInPQjEdx8BaJFkudxvM+MiIE+bYyvLZQXucWLIxnG3BgMBsUKFG4uuG2hIX7wf33GZPXt8uXZeZgzV2THknuVsYh4qTB7V6i51yihA6Lx4fQtTqS44APF4sKelwU0Q7e9ltF4uuDrSQk2fzbB2X7V5sjTep5geqwIURKw46J0FNd0DYPIWZxTDm1/fQyB+okK4BG/m6whcB5HXj9BKrddxI2edv+etJJUoehMrGxyje31IRaN9RvyFeZhI4/ykO/FQZqSOwaOb4JEiEiz8pCFU/vGAe6a3jQYOUXqBbpaXMTLEFq8C9G2wT+4kGaEZAyPpf2pPYg4j88O9T4c67ST8QH2EnQ37I4JAmK3u56lR1idHHpnjfs/8weQZn5DlX3sXu1R3Qf9ffGYvyQXc8gPcAZdvIcbpOfKVtja2OYmBCJtZZBVpmxecD66D3X0hPiGj94rG2G2FKsJil4KCouzLMvxNVaHSQDL3HXf+oVDEKeOHB0HjImsrc0WndJ5QzZ8uGyyDpPTMbGGPj9kDTrYFBWbCQ3VtzxNWUJaVD9xJf7cz8mOaEH3ZpI7Deu8fGVhKBdCxeMwYP9M4V08cCui11RvKfpWFImOMbfdkxRc6NW05eusYQ/syIRytbTMKzeL/TYkSs4IOZZ0QZN++fptJLb/TN6lvPMp/ah6dIn5ecyv36mI9qSSP5VsEEE7zjlobzDBKa5yjmiujv2qSbf6hp58BVsVWUMYq+IT/YjS9Iax+QLhrlK7kF6J3i+8XIKrAtiBNmaXpNDLEuSouiAiKB4h2PTftKnFChZ3UqPBCjVezQAPWwHbQmvRLq+I7KVGGJOe1k23mMTfCHkeZtamuLu8d9ICQJRsMd/Xe2+BbhYYEO3jo4HbmdwtZ4wC/dnlZi7Ms90DjSRrZfjXF3/biOH7wX+c81BLNIOWYS4f6HwD8UULT1LiO4u0Dpe01/ldJeLnfPepS6ZgPpJUnLDwvIjpbLUhEavvt6jAIKuTlMMwEuxXJmUT0vHQC6vO69aPl2QyXOUZPcJ7RaTaOqKEcNx2HeBvKNJ3KjajQ/cPn6PPQjB/hgy4jsX4eGbd3cIcKOiYxrQcd6EtYABD9Wl89aKJ9eGUcm9wQstjZrCrmtAESH/Z9CsVLNA7qbF5XFRNTCINHUHaONHoTzZsLpeIB5YRFkz/v/YavXWB2VyweyznILBe74aTUmdi+yKjGJCJKRXsaJvxL84yXViBIPcIJbAWAklg3yp99DbIxybkSzCSedeKExxVV791C15gZty9yw+f0DUJMgfVZMyq8JWAnbA/uEkfI0BfXh5lUQDFnLKxaqQ+T0dVhBX8gs8wCL6m7sDgvi7uybQXNjGghm7E9jwzykIKC4DvLNWywWCcRd6sXCdcPaMg6SGTEymSYVZjd3mTKOuu2wjACyT8juainLGh+1hZQRonhDQedaxDMMlsWGO82IRAqkmdDxdA84EK6PKxztXuolbE/oXG51BK91ksMYyN4yxkKsf8UMaTA9I38sBAfXagVMgjD36t02c02OQ468aqH3mWjm0ayGMLWyeZdtnFxv5vNxPCuOCqFXDryjwR/mcEPiDgmk2WX/oeOMMsKB7ZYoSUjKrqyRNjK2H0UVRGZTqsnwuAZ4LPaYDRt7yAcKKtDQz486U/8u7KnuB7oZ+JuzcED5fNuvZRvZvf1oyn7dv48Fr9sdss2dGj6y85lR+Wgc+rF67LR/4CndHliVQ7ABQoBQQ+3OYMulrdcIbMWPZPlt9qtozNus2Iy6EIl5BZ8/DPgAmBVPdp9H6JG1anO201dYKO0FyM4EnIquLK+VfYu/0pJ+WYMLba/dA1NRFltXDo+ULiCTjT+FFhCMmAum/qDdLCixC+zj5+UT5SeE1PN0frXahbNquOqgBdM+ZRRBfk7B/NRnqkr4nUzwH5mYZCpauCjyHMa8NydQTGq3Kd2abA7VXioLnkcVU/DwlSzRAD0vO5WbUnSxUoJ8Ox5Wcvisw0I18M2aFBHzTtV4MMUJ/bKFUMT6JuVXz23o5zrUa8EEwsZc5DnL351NK2X3THv5IIEeYOu5LtEZpNTPyizTeXMJd3n4Lt4wDxGIioOz/gLo2AIblySwcJoZn7AUQQyhVWpiatqDYzxA+8I+W8/9LwIdYD7u4keBjoxHDIpqx0Rd45Z1tk2HR9o3DiJIK2ytUmNm5HMzoqFmHLZ4Bz9QCwj/gejPLaZRa8dwqcd3HYniJVqSI12cuqgU9rjXbWa+mVCWKehidaiGTkQoUuH+HkZSDBqWVUtezVIJLuvK90Fp3IFxnTOGL0TN1CGd6aWpV9nnkZ6qzlo71GrdnfOd+3OPxue2hJjbT/9g+gQfgxVfZoEQnbLgMkVHdWoeDepS/xX2wMRP7ifcHFqgj2AkniCDlrTliFkhcpNPtiRSjA+nOQ3EWyZl7ErmQOSIEv2IyVNaeuFxRpgp5Qcyj/5yC1B4oWlXeMIPWftsetHrdP6yzS21gntTSldOv1ypSmRLEuN32InG5MNHxeT5Pe0a7ofI6FMAZ8vD8oXscP/kwivwaCdYVNdgep//g/xtgUe3ebSobOlypQ7N3EQE9knHaZjP9MrrMGJeZr61AHOPWVuWTctBEv5OzvAIyD92/nBp7I7fX5Xdt0Y3qRq3OqxbuqZAqu08luWIpeIhAXqZGUkxDaue/0rzt/v//unSTNe9nSC9K1lPudtqEDehHu4whn+l3pY6qd+tEXgeL5FQsfk51XnA/EhmAhbcbtXGsz4eXenTtMcJfXWGtgkio3sZYrfaiYVUejdRmNZ6Ok8O9JMRSHXvT5VV/8mozhjR/HbwGTbomeb4zhKGtCQgVe91q7m1FZ04gvLPNN77wVcU/RbEn0dAZb/r3IxDKYfZm7rIcf77tpclaege+DSfFuz2N07HkL2m9elgodmlCtQXr2qCeF1NIjTAOPjacwLoi2v5EHrLYZ5ygPJPjWploY0XlNNmusc7oOYxcMeqgcYNrT4NYlirmU3mwOMe4U56m0z3iuRpq2ilgmw00ZuKUJZtPg+HGT635XEVZTAV1kyqLNBflGbpXwsCcDZ5mPSjXAhvh28PwdlvDFk3ICCtICDRPOft8PSBALzArsIkQrJeJPUbXpI1mg2itF8+1ND5eA7/23u7YdICsK7/0jWHiJxkuJbqb8AldYXKxgrmrFfkn1p3U1RD6IP/Iw9MSd2i5cklDtmDxr/8ZkC4R5B/3eNL1w4HTGy5SYJsQXriB7pupPKhmbxQLXcpvCfiYgq5YhZKftfApJ6hP2RkUamOf5ZChc0+qlPsaq4vqntb1dnEPMMD1cwMAbJPXBu/aK3JFCM7G4gxAuQ4c5OqrR/l3d+63fzw/yazeaRbeAgtTYm08FIPtdP1eK7EsBoWDTcynKAGZ9aBMMoMTxAm/zP0VVW2lrr5xWeYnhbC2q12LXrIvdcWoqW+7Mptr9uEihnQkHaNDaXgH+QvNlJqWxNHtAel5ynkvGUnFcbJ2al6ariVFhwANQb/XekrNidJe195XD4M2jP7pc3NWBk8ekqWSQ6Y8QVH9Km07/WtVyh1Vm0K9rmuTqqSJnXxN2G0GCNjzU0m/qZdbTIFV8Q/IG/IAN4Cn0Z0O9Bt/MICe+pKeiS/hMgd5WEbIITm1uZANWgRdKhULRarEOiTtJkLujEQwAZkkfiLyQ96jYw9RBgtNwfC/nrDwigbXhHGx8HrmCQv6iCc4gnYp8iZnLq8sfzcN4s5lmb6Gdy/ASY0vBdbjUM2NU7DRgd1h3GhznSjUUgkbQ028IMv0n+zWayYeu3zxEFV//IfD79uTsrg1NsB2sNl4kU8kjR28avivcXJBvkKF3O9KOeI+k2Sg==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * The second of the three literals that begin like getConfigValue23's.
     */
    public static String getConfigValue71() {
        return CipherUtil.decrypt("pBaiK9a36TN9IF03k5PLdA==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * Its literal starts like those of getConfigValue75 and 87, and each continues differently.
     */
    public static String getConfigValue72() {
        return CipherUtil.decrypt("40ev3OGb3Am/nkf3kyT2Ha1xoaCOG8rlfUY3/C6mQCA=",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * Starts like getConfigValue48's literal but parts from the rest of that group earlier than
     * 62, 76, 80 or 84 do.
     */
    public static String getConfigValue73() {
        return CipherUtil.decrypt("obbrnLaBTNe2sraJHY75YpnMOed9QqGtlargG7FnqiQZKfWnRe87tA==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * Pairs with getConfigValue13 by its opening characters. The rest of the literal differs.
     */
    public static String getConfigValue74() {
        return CipherUtil.decrypt("ENbhPs3076WOx9kR1c2UGD9cJGh2zMcFtIN7D3D33QKJwPoD/I/XdA==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * The second of the three literals that open like getConfigValue72's.
     */
    public static String getConfigValue75() {
        return CipherUtil.decrypt("40ev3OGb3AlsFxqYbgY51OG9cxaRmvcFcZXgWTXxw7E=",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * Another literal from the group beginning like getConfigValue48's. It differs from 48, 62, 80
     * and 84 in its closing characters.
     */
    public static String getConfigValue76() {
        return CipherUtil.decrypt("obbrnLaBTNeS6yz7btxydOdjAU26wBzwF53a9VDK+zW0+zWZhkUkqw==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * A short standalone literal. Its result is returned directly.
     */
    public static String getConfigValue77() {
        return CipherUtil.decrypt("oOg8/boMhW7+7BAx9JM+UA==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * A short literal. The shared arguments are the same as everywhere else.
     */
    public static String getConfigValue78() {
        return CipherUtil.decrypt("OEylIwCgh2/f+HjoLPkyyw==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * A short literal. Each call repeats the decryption.
     */
    public static String getConfigValue79() {
        return CipherUtil.decrypt("omrdB/KU8iLsUQjsxjU7Dw==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * Character-for-character the same literal as getConfigValue48, so both accessors hand
     * CipherUtil.decrypt identical inputs.
     */
    public static String getConfigValue80() {
        return CipherUtil.decrypt("obbrnLaBTNeS6yz7btxydOdjAU26wBzwYceFyR1SBEqOuyyCkGcsjw==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * One of the three shortest literals, with getConfigValue29 and 109.
     */
    public static String getConfigValue81() {
        return CipherUtil.decrypt("rjNVIq8qA/8=",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * A mid-sized standalone literal. Nothing here caches or checks the outcome.
     */
    public static String getConfigValue82() {
        return CipherUtil.decrypt("ppvnVFfX/XbhOITfLlWzOsEGXCKBQnsExgC3dElGn5L5DIUv3z9dzg==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * A short literal. The method touches no shared state.
     */
    public static String getConfigValue83() {
        return CipherUtil.decrypt("191DcVV3cCEjqpucXIkVkw==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * Starts like getConfigValue48's literal and is closest to getConfigValue62's, differing only
     * in its last characters.
     */
    public static String getConfigValue84() {
        return CipherUtil.decrypt("obbrnLaBTNeS6yz7btxydOdjAU26wBzw0OG1ovC+dJe3B7vvHJJgRg==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * A short literal. The result goes back to the caller unaltered.
     */
    public static String getConfigValue85() {
        return CipherUtil.decrypt("smBpm9ldrViRLya6oodYFg==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * One of the long literals that share an extended opening with getConfigValue18's. It is among
     * the costliest to decrypt per call.
     */
    public static String getConfigValue86() {
        return CipherUtil.decrypt("PKFxtAgGAF+no3Pz04Imisq8MT3xpu8Tmbm/5y8yPKsQTJukkU1soen3/ys8ZW2lWibRKMaqJQ6gfpG7HeVNE5as93TOxwzjvvLM0RvF3tDqyfkkLC2zn/Bf0d17BJwf4EenetjUkXNhwXg/PGbwGAquXay33q/i6U9JbVPbU87Je3s9b3cAqpbmvFzbOSqI/woFLrIeoPMbhYaye9OsGWLjo6ik2xMJUv10Sl0u+Idcn7OtqizEdNhOOkvcHtLUEfYYojwCJG2fnYA+DACwBnrDo68zthtu1VZlPkknJiuvVjNMTmwRXpAeqA6u6CW42px/+/EHRR3kU4K2DzaQGjLIs2DuYA9GmOcyBg+1CaLlQISpp8NCgmBL3DVGWUoqzp65N3DMSPHZzdnBK9k3TXIiu3sO9xE2h5510olTKG/wZ7A5S0dRVvpMPF60u5Jv2SclSK4zrJAZsyC//lsEOD5nuvqmr5NdiDBArBoL6xxtlgvI6pj/6vJMX2NjXvzTUG0Nppt/pbt1xXE/LGVnS9IUqiznpbfApgsISDromR11gYiGpcTE2JNh721qhMEfmQ514zzGs96cKFINfrl2uBdfQHeAq/eHGn7piGxLNAhB+nYd/KUcxGrGlbMv75T5kv0JhL24DJvyM6tt6hxjO9XEso7X84GiGeBs5wpNMOiNOjMbKxZf51JqbJFCQTmoVcIGaaJuGZI1lVZTBkTOHkMDURAFqDS5jZlbDF4s8MaUUlL2nPTyspt5uMOzESE8UmYgAXbRoSDIK6kCRfpsLV4SzL2/kNNXqop/w4Qaq2JYxrJq+xEQwUw3YPJCSK+D+QTIassMa04rJASzf59EtL5Mps4Lqg8ZAro1dZpIXCWIlGXHLTpRm9zNOKPR3l/1VSYos82W+U/yGp22LZRsHgewN4H0ufjywjoW2dQF0eTNPrPjMoc3iQ3LPJ98sw5bxJaFn5ipIpZHtogtlt3kxFS4iYXqnUAKkg0/Ecpc1PfeNvUouK0Jc0IMNEo4aJHzrFYuiEJgq7NE/Gz4O6jfFwoEgJKtjyEAb0Xo73RlQrfkGHhvf0jRRoeQT+XGwZYXdD4smWAaACFADWJCkY67D0MeWregcE6lb25oIQz7O36/RAF2WOM3UFULhbb9D4J1Y2fYlZl5YjdOvmHLP4y9Fqibu6FQ4t/ao5uakMoZ6X0YH/kpLirXvdcIlEEbsW+1xzsSfUNGLboCwe8bV8b7ywesCOx6r3jgcTe/5+jNe1bCyL0lxTDk7CvuaJzNmjs/SsnY6Etb++6DoU7HuK8H+/P7ugw9NXo5UDicfMquXqdaGwRoTNjuN32bZkzswsaUYSo/GQvN278mSpCHDStUh7Vu64W0HSY5xSkPRFMDK7VRtsXVE15LdxHbJdQSk9k6RJNL9NHUEZJaVcEFB3BHtTAL3WUht2qDbDdriz58x2e1DFaEmZYUY9YyXhcbCOCMiDih2Auj/vOxknpWWH8uFJpAUYRCr9tWC7UyCOu91Vx0+R1pslZ0Tjx9GVH5197MXBg4c1aH41eQSRbPBX5w9yXil1lOdXB5bFhYMii8bBX4VW7jR+k1thn7RL0YPlElgl9LWHe/m3nitS2zGFoYLDBwoGizY1UODlwi+PHn0OJN0ljvX66d5Pv5uaypBgCl3cPpkQIzijxJNJbQhS2L+LxhuAEzE1SKi1GGnBn/bHIfr7jtO5ZvOALSP+XqDIOF0ItRDZx7aEiZb+Vwko1DBFCZQuoCn+Llo+lS9qFFq9Z6ekLl2f2nRmS/Z4lt5KhMwUevgBmW2uP2eOa6u01osHyFJcJQDfBCLPjf314IvUF7pc2yBABQPPGjqz6y8AFC0KldOO4tA7JPmHh29c3lu4dHvtczJit2qxETaf+l9p8Vq5aT5Z8h5f8yjqjXZGcIwAdSIDGb0FTSQZTPLoB05EaKKw5mbK+NmJlATN6fbRiYOECOoPLvXMy987uUuwWMgN23zsgzHy/+3ENZcKEOyoAeBkkyNb0Q/Tixs2guJVcZZ29T9KSMYuTF0DQlCKwRxxu1BTrsslHWTJX+GaFCvoD9vUhHYV+vcPS4QmErKaKkF5DcCnff921fjqITE55rlFL3Q+gnHtlZzf7Bcmbd90wnX3XUtI4ILTypvioVLva6i1eGZ9aP3u4XeeNUgMcW0P+49Z/bfJRVBCX9SCap5+XzGKpWOgm/b6U3i/fWscxqxHhOJE6xM3TQHMfvMvNfs/joiWcORURrixQvkd+qUfWyhjszN+m1S86W9HCDN3Nc812utqE41e124DSl2u9l/5a07k7GLGmYznD/EGw9mhqWNrrSMVT3FZO/9iqxNd4I8bwfURy6OJGpGqwUPR0AnwKL7I2svvmgVKlifkH9ouPTJjj1b7JgVcpLrbUj9pfWqF6D9HvMDhy4++MwxFYwFU77TR8G1KYZ09rmwm8seG0hZZ2/nHtJUtKFseYwbRkKpOeVTRAjBzJbd254pWW1cLYdj4Af92sGPyxzh6dPM3bKhhOm2H6+MOqn1Zk2Es1dJZCSmBLRdpPmIBy9n2BIxIxrbRFEHsL7HVKyjVbKu8PX0fu2IlsYPSRFVhdHWgbpQaXPe1kG1gwJJM5y8q/CKHzNoHeGHdM80uWhcHUBLmKinuGjOnD2xPp/syiEbWDP1kNIVdG497/PIe48qr2eNWtkyS+2GUVGc+jWTtjHydVIl+S7AfmvJ3DNNleCitoZ3yOyDWiJv+2dKjUnhNAgQwxEFGo7z/k78kTwUcK5wmm7HSHP3grX0JTzERPsAJ9kIVV5fH3WKpq2VDI2cN2wqe4kMevPbVYbPzz7Wljdu9d+QwaTytdeRmrpid+jBMjd0eKmaKFrBduuDOewBr1XF9oJBSQ11TArAIeByV43EXAgzciOi+9MPvxOtlrFNA450P+h5TR9N49AWzn2eAZ4M4DQZ6Caxumx6ljlaQ9bdirg2RqW6q7JZhsAeKdlkKDbtWuTpfr08Jrk3GBYlPL+cL6OGtJAavrJqpAqdDYgUDnX2na3rBZ9u1f4/U6ycCl0S95sJJ0NLW1ulLQelN+MqD4BTPDtW/Pr3KOjNuMvbb01eFi+qpWT3Rog5KnnaVSHqUsxH9tiwOcjFrrqqc6IaUvyIDjz6IVBs97zeGkcnSx0jguIMFNQwN+Q1kSAPQTtZXo0ZuLaTPC7ry9wa8oBVZSEijAte+qWLM0oUBxeFFxSnLo3DXW88GSC3r/Ez2iwwPkXF9RWrjDhrWnx4U1lZz426h1izuSIB7SlUL9XJduAIyTo4Yw+Mvzyrk6lcw8Q++fK0cWu2Mo/eFSqmPR8a9t/CeH78xYe3BLb3+ydMZ58iwh04AA63Ydji1cz63NIj1m8TkjjgXlLwmeRu/GRUE4mx9jxhRzBpt5ffnJjF0TLdFT5QfegWE+dL/wq/O6Wp7NF4bovyM9eai+UbaWxZiHVz2fD7O7UWCqC62sYhq2hcful8X7+mfVPz71vvUAnwLTJZu6Rh26dksIwEMvLslfIFWHf0mcGehYUePddTPo8/zbhcU/D/Zh6GtqXvPij6f6zr2QIWlfBU+DcC9Jk9q27dJviMp0ZhreU4tDMlE0+X0jwCl0MXtjxsTmND23UPvvH2adiF1iX6tpa3S8Ff5ypSx/H/tjqF/vfvw3rMF/XhJxfxq9/p6jj9wdt8i/uNcL4PA4luOwZ/yqbM4p2f6ijK9t6mJMGKt7kxR8itm6PZ29qtASUbrZN/SOVL7o=",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * The third of the literals that begin like getConfigValue72's.
     */
    public static String getConfigValue87() {
        return CipherUtil.decrypt("40ev3OGb3AmlVHbrN+3lytiwW12Yaotbhgs7sxrHKpY=",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * Shares its opening with getConfigValue28, 33 and 110, and continues differently from each.
     */
    public static String getConfigValue88() {
        return CipherUtil.decrypt("NzcizdQaSzGJYjeI+81625n6xDw4ynCmMPSJC66zYCpQ+5uwtf0eLA==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * The third literal that starts like getConfigValue23's.
     */
    public static String getConfigValue89() {
        return CipherUtil.decrypt("pBaiK9a36TM4QL1h8VpirQ==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * A short standalone literal, passed as written.
     */
    public static String getConfigValue90() {
        return CipherUtil.decrypt("oTfSZXAEYrlePK9g08eOtXjNt77uN5Ul",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * A mid-sized literal. The method keeps nothing between calls.
     */
    public static String getConfigValue91() {
        return CipherUtil.decrypt("rYqNIOW9sX9m1/iAzceiaM9RzICi5VDiRek2Vwp5kskxICzU6jqQAg==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * Its literal begins like getConfigValue55's and differs after the first characters.
     */
    public static String getConfigValue92() {
        return CipherUtil.decrypt("hDKhsahknGDPCLuZBIZ56PlITL50iseddIWYp7dn6bkO8nHzjDUbR1/pqUGAkPNktl4tBBmbkjrmlNfvcg40mKFucIR9GTfQVa1TupYdyETtL7JgY1IxJvTwRKTGHFW6",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * A longer standalone literal. Any exception from the delegated call propagates unchanged.
     */
    public static String getConfigValue93() {
        return CipherUtil.decrypt("Vygts9Y2GPm4+6NXVSwIuJWBG+aBLKY5+lshc+JYx5YxNseYR8MuMYcJmb6JhJ2Axn796q7ZY1dZNT5QSK+6Thd29/k08MBGXpVCAppUOUVcWF4upd6E7hLn4G/8WD1ZOCEjj9ZXnx7lWSgCw6EsTyHPh9AK6QTqG4Jwrz2ylSU=",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * A short literal. The second and third arguments match every other accessor.
     */
    public static String getConfigValue94() {
        return CipherUtil.decrypt("TTNK8CgxhOoUi26wdIzlgQ==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * A short literal. The value is decrypted again on each call.
     */
    public static String getConfigValue95() {
        return CipherUtil.decrypt("YKmCCF89pqsPi96GDva8sg==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * Its literal opens like getConfigValue26's, and the two diverge soon after.
     */
    public static String getConfigValue96() {
        return CipherUtil.decrypt("QPurI/MGKUvKrVuCtagkvdtRSxt934n3uIh0vgY8igrXdlHdIFnIrWChQwmPsxAnnbdOxTELC+UpA+FLMgNZeqQ3Qw3Kg90dnKvJmlTSrqMhad9Cg2dI1MAEF5mXn0TQ",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * A mid-sized standalone literal. It is returned exactly as decrypted.
     */
    public static String getConfigValue97() {
        return CipherUtil.decrypt("skuwypMsWxijNTLXlnrwdstxkbTbeadMoKg+1U+bBn7+HaCOwoX475ltVK2gSzyuchQKQX0khTQ/Y30Weq+TRw==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * A mid-sized literal. The method has no parameters and no branches.
     */
    public static String getConfigValue98() {
        return CipherUtil.decrypt("L2y7kh/3YuHEG6IAYSNfiBrW1FmR39YhU5iiBgU44lnWMewWcZN38yHuv2ag+bpdgLJ9Gl2nvlhRSSEMxUx0wJPRpyEyjD4e",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * A short literal. It allocates a new byte array for each call.
     */
    public static String getConfigValue99() {
        return CipherUtil.decrypt("ONfnXUBkOnrzzx3uA8HxDA==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * A short literal. No other accessor is involved.
     */
    public static String getConfigValue100() {
        return CipherUtil.decrypt("DzIhtvCJQ6lBTE0UmaYjpg==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * Starts like getConfigValue08's literal and diverges afterwards.
     */
    public static String getConfigValue101() {
        return CipherUtil.decrypt("l0cAB0uy/mYFQ9axbUVl4toInISlpgYO",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * Another very long literal sharing the extended opening of getConfigValue18's. Decryption
     * cost is paid on every call.
     */
    public static String getConfigValue102() {
        return CipherUtil.decrypt("PKFxtAgGAF+no3Pz04Imisq8MT3xpu8Tmbm/5y8yPKsQTJukkU1soen3/ys8ZW2lWibRKMaqJQ6gfpG7HeVNE5as93TOxwzjvvLM0RvF3tDqyfkkLC2zn/Bf0d17BJwf4EenetjUkXNhwXg/PGbwGAquXay33q/i6U9JbVPbU87Je3s9b3cAqpbmvFzbOSqI/woFLrIeoPMbhYaye9OsGWLjo6ik2xMJUv10Sl0u+Idcn7OtqizEdNhOOkvcHtLU+J7DZRCfwtr+9JyDApTQPwzZlBoz43mDK74Hu8FhA4QwM/ZRDQsPzJUzLVXb5yEvAFkWOoW8w1Iwp/V3/YbwAxI4HEvgvuheVqlX9KvkEJA8xoeimbe8Is4daJWGEUQMwusbLPr9+BDkVkk1HEv0WI+FN1rz/feOtMOfTWy0U0XFRVRK5EIWEfAYca63A3yw/anztnPRvsykLYheKnCgSHVWrn1Qux45I+MJj3n+G/1+ko9q92CABMjgl6mkOyUsK0gKDA5zZyZn7o1Ll/19a4boLuOvcpQ47oUhA2ZW8uXxgpcGv0NWAxvGahs6JJCeK/sNKzvbjxf+MB4RGNs+ZqJHxjOSydkOetZERxh6F0G4ywgS1WXtijLKGhvbcktGNoNa+xISjhsnS8iN+Yat0S8ZfnLs/wh5FiioNIP4scudk/Y9JX9U+U5uCi3s8dh+28U1FmUVIs9I/R0MooLifECQdwcHyEnuAAzeECDaZ4dbPSBGK6TPd+k0W4U1/WLk3wZDO9dVweKUch8wJCtPmjVGNhJBo8RG7wLpt/1aTlzwelUWmxArEkH/mW1OwnqKPS8iQudDP1llJUVGnv0GmP8hVbikLZmxYL6K/EK7u0g0NVLIkvJDBe7bwNZzqQxaNARzV5nzKiqf5USNK8ukYsw4GQYVimiS0deIMVn3c5CyxITHpvWI1ajORKUxJHcvRlSidPiS0Ot1qZHh5JKVnOjf9Sy9c51TgV6xj7FhG8pYSkgHCkdoE1i2B//F7RxuEl/vV26Svv15+xaW+jA2lq7817wMB7ET7WSLZGilU1ddRN8+tmhn4c6TrpkpmOK2vch/dRT7bpC57JKZbWx2R0OwLVLafAQaJElxYufg8RimFp2g9jBhdl1Zfqk6ahNILht/GjAenIr3q4SVPbDtro6smXzsR6ecDowQ5HEhg9zD/+mziX/l591SqLxC3H66UyjACBkNpZZB04+Ybt0Jo9oci1kL19JLroHriuvzQOdDKYNZlnB/o+f3AIQottxC3LraTZTFA9vUGRyLoL0pxL1jPgJHjroMtYX1XmMdlx5ohpQe3fShEDxFvlAnvnfiYvOdqCy4F95aW1Jkw6cH3148tO/3E+tlKAEwZCbb3Hzb+Z4egZi8DGZ+83dZYbY+rBoMyGaDmPaYvilpFzrb9i0UO9XaoZ9S7pYx918CWfp//i3xYD80vGFPjjN4zaQWHYeM93qiGhgn2XYhCWW0q8MY+O/mkffRbe0xEJcgW2PiuRR/ylxcVUXgceNumq2kmT3vGvxN24x1YldtGNCkumu2/SIEsb1s/fE5RulPgy93oriHdcQHJMX4+kMzs+Vi4i7y9FXzEYhmknC/Y7fRTzSAfE++LUdSJpGIIwBFfYWaJCHHPEf8fBtKuqHfyClJ0gFjW1Y8ufqByP2h7gEjNgfPfHHvG05NJopJ08wTPFm0VgIRYvTF8pA6i72/W7MIi7GXoPCWxHUHf8DSkeTj/EoubA9e0p67aIklKBizJy+3ni4qrJt5eOjoocFXCw8vWkOg5ErKsSymx6EYdXfL7aYdOOwo+uzGmumr8yha2nMZrsD4IaAkKTqGuRvZzGy14PfmG9eme7tC/rGAxfFGeulxx3Fa9W6uWs7motoBYZmhpYDnsg2K0AsmJoegZixugoTEKPPmlNxihJ/lnvUcCiz1HF1tq81gY20qMML1od2G4vylzFHCqA2Re8CMuU8o03nso0VBXPDmjyrv4D59TIGzdD5mAxUlwBqu9XEmWP+D/ehNiQJbazRPB/FKljuZVRfJw24tm4Lt1JsM5vbNlEe2hAzNne8ELp7OAOrcQq2udZ6ZBiSi5I67YujtJT9123QTL3FQDGDmqyA2kG/ybise55vFpRbt+H/vrfiETUYmSxPaA4O2ZKNtJOAlC+YrPbf3qIgNW4LAB2Z7hRNx1cG3PFCIxxFlAYcgmulTrmDRo2E7wlos/07OduhfzFB71qWfZgA3Sd9HAgWFP9iR/z+zUN/mzf0CLYFHmps2ofR2I+VH7kTUppfN2q2qkllaCS+XDDxnA2micodXjVLdaGjNj4lnZrAw5q2V81kGI5q+3U533X98i2jjKuz/HWO9oUq2gSCkE+R3jXo9NfYJT7xZfMAAA2oJ6aLZjOVfuxI0pFik34ktRO+POD97DmeQy1skSDK6oh9bIgNFeN8X+2q63jyqwvfNk/Al1oXu5NnZJTNSxvEYbggDsjjqO6kmYdDTa2SDmq7obPqP8rPmwQ/Qw6MvlKAhQRPFVChS25mr+bZbtmTVPWMbEvukH4ZWcuXlXpL9/HI4ndS007FGjo1ohUZ9cGnLCpftsP5TFwsnMA88/FHgBEEmz+MMp56DDw9iCgWEobqk6XT1GFtbX1aWNjbCXQBzi4ImhSix8xGIkVwPu59qs2+KeCbzWBqpqv7rB+PptkU685yYm8tRRiOG0vwwjNRb8FiDMC/NjtCiystUeBT6zJhMIdhP5LQ+kBHb+eafCHB9gbJGAMS8wOSbgqp3BobZ40GfQ7COKZDBfSoFVdo9adK7b1rmT26BK47En5SW4SKljO+vHD+O9Rh0QXMQ1e5XiK8nJug9Og8Z/dYfGLVdOeICq6c8/zFZhNFSYZdkpNrh9vO6COswarbGJymgmhrlXDiYHcZRzt5fXA/uelaPSLUSt1kSml5DFSlrFZkX685Ieyja2Gg4u/HrYq7eDUu7KSd9vhT/BSIhfIc+dUWg7kEzrxB6grvPscpfsCne6VTA7svgd3q0sRH0YrDBz3XyJRKo7rjfxiZz0uOVyLIz8fwRvT5d6Y9JzfMa9JnnUZxVGeCoLitrEnL+M+2upOq2yyeoeOvZWBS4Vy/smIoSSDdRVA5544Mx0+UMKML/WsRvettw40uKUBpMbCRT5EUz5BUe/TAooAPb9RvphmDNf04VJK4w8rrYu996pgOE8Tm4ifhI2oRntxvLnyqxcwdmlNINLmNqDBRQsZoniayq6VZ3zMFx9gtmf2APYHsAPlrFJk2nSWT9fnVCSFjw9Sf+YpNr0FdHwLw9v+M+yPF5SxHwM0JbjwTQx03T8j1Ry2oosuDZwrdPA9ePAoHW94VzbaK5t/TK9ug9935uJU+ehu54L4KLxR7VXyKgNA8rcxdoFF2zd/SfFCT1HY0ciCbmdjpAZmmAwUVLWNa+al1q32Mew5VPewrXKN2q6vY6EMA8LiWlXWQXo0orZpG9UJ0JphiuVKLIH0nkh9ZIKSYBp8dX3/88fyGQTWLGpmFU3DPr0paOPjg3qiCWwiCD9Ir3Cymy+pyiSQld48ob6owk8DvBwO6l2HUd0gbDEqyh1Xql8LRfazcbMYhsYfK3u/w8QeBjN8pHXQ1s6wtPFU2GkD9iPimPqrGcKf5kp3ee0G+HtBiDSlgMwgDiIfHuNQIPXXDxqzfsuWwfO0mQetvNBfFggPqOTsSxIZojlOc4pmnNX7HMpTaS8w==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * Opens like the large group that includes getConfigValue06, but departs right after the
     * common start, unlike 18, 68, 70, 86, 102, 104 and 112.
     */
    public static String getConfigValue103() {
        return CipherUtil.decrypt("PKFxtAgGAF+no3Pz04Imisq8MT3xpu8TEEkGWryEmDo/hq0kJ7EiGhvMaCyRRksQmUiy6MC/yD+olfXQ5o7VBQrwYuks79nC1Kbo2ADwbLWhyua9Pe9/mb8CrA8Bm4/RXh1C7VjzYDYGBXCc+B7Gte0Dt2iY/AfTaIEzU9DqS0/b5hXMv1T8YPviItKB36RrHHNkxKCnp9s164Z42XsOP5zjqBuFf0Kv3Ipz5hLSQHGaZwILPnQRe1wSJFUJC3NhS80xm4Zr8zeDZ6aOPLHWlSghSKR1YZfRi5cYLNhhLGISeijNcYkUF9MVlTpd4STqqEfT4rBvQSUK1K2DaPfZmyLTieeVjhzS9ryWo3n0nSd5rTNgTJ3jTAFnaRORpLRFPf5jqpVRzVUuHY9eu3jFtjDec35RsHiUrg+6aOlII6kp64i2YBO5U892ofb/OYVscNrHvBMIXgkTOJNpc1LKW9h/xmhymgrTS9vu6rzpVNWA5iGLBcDfwY/nvW1QLsOR5Qule1XKSbMREIkT8CVrpttSxFNga5JaIX92V6Pp+wjpI2wF1so6vSYXut5SOVAEFvWLQDvvy0na2Jl2I1QIBEVLCZ7p9yJg0ksRvGnet6eBytH8cuAdBF68wNl8XGNnmoZc0HhgUfgN/wGnSevSG2qPSF+tc5u0GGhX9eoQmxwdi+UrNB8MbLslMzggr+lj5ITZvG6Bs0KD/4Co/fvLYVuOGh+OlqEwDd8QkodDY0Cfu1/ymI0R3EaJLXl5p45eiQ1SvCFinpl9U+lwV5HJWRVcvak0JZMkE1dsIPNXOlYewEZ0dsnVerXNITrNfXU0Pvl7cb1Hyq6vhXHcghX57Nh950U7/nbzLtY6d2Gjl79+Xl9g95qamjaj1JMVEmnQkX8wpButjX1gJ8EnNrNDDkxIWO3WZDJrsyDpUQo6a9M8jhHcErf9HY3Xn46vUKQ1FfWDX+ZUDfj8aNkK0UMlrte80FRj7yBBH7praX6thKs3DLhs1eHzvVg2kWua460RXgnVh6GWjVHKjAnxeFuUzmzc2fRDeRHdsAgk83LP1aKWL67f8Z9k90u0DTqZavfSbcbeWzXJSsi8pJWVxTY4qiL9502x8bYDnCvTLBxwEBGGHo/oLbmLdyftiJftnTlf0bbXh8jTCIM658Y0vUpYPjtOsTCPH7OdRACDH2a6l9CRejtgYmteFqW4wYpgGx+ZyhVTFj5HHEidZBcrAAsAKBZr5+H9m8faXWsmuIV7obMrsaHvxsEH5YxFXgQYzHT7xQyR3I9xMigSmAwDf5+m+sa82bJOAU9j6lG0LOVVeDYIEc6SUJ9ZDsHro00QuE4py88VRZ3exDAdjX4BkIFK3GZ+9/kV/usNXC0zQ4JUEor3LAs/lwnTWE2YcOds16XjctInmT39+jqDCT6bmi62NuCPRyChMfhpFy/iHYvE1EvJuZr1J/L25WiHyRRwm96hQrd1XErNYAHGmgPVt36pgpFElJrCh4Wy9AFnoFMMLXblpOL2KNnmayj25XOcbjkr4v9d94WO/zahml+K8BIv087rnyiu1+9BIYPjPoS2I3OIlgtBOoFQ9quncfx8cdFx4n7/w3Rel3pkAc3TX0crVbbRoH0Rm8QxDKnQcCosDrIUOODpMapUxJvWOeBI/LgvN5mzHBep+dMknLQBcUrSFsVJx3UTT+r/4D6n+umO9qpWoobrBgtxX+mEQGFiw9qMglyHlAJG9HwjTYbYXnrZpvzO2w9Y8rq5i3oOJDRg3RHDW7lHxQdedhPbqpy7xpiiqPDyYqJqzpCTP26d2cR5TzFcet9ejxGkmLl1NF1IHJzZqHkpWFNpY3tXhF0OMjcG",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * A very long literal from the getConfigValue18 group. Nothing is stored after the call
     * returns.
     */
    public static String getConfigValue104() {
        return CipherUtil.decrypt("PKFxtAgGAF+no3Pz04Imisq8MT3xpu8Tmbm/5y8yPKsQTJukkU1soen3/ys8ZW2lWibRKMaqJQ6gfpG7HeVNE5as93TOxwzjvvLM0RvF3tDqyfkkLC2zn/Bf0d17BJwf4EenetjUkXNhwXg/PGbwGAquXay33q/i6U9JbVPbU87Je3s9b3cAqpbmvFzbOSqI/woFLrIeoPMbhYaye9OsGWLjo6ik2xMJUv10Sl0u+Idcn7OtqizEdNhOOkvcHtLUgLwz97vwXyWvcy6uPYYh/Mog0zjMwlfioyrL2e6wmB/SDJWPjihc0RbAbr9hDKthzFfmvtEgz1DKYhsuTq0Mi3Aa5rpFosdWo+qCR3ODZG30LwF97ntNzOEFd9vQ49MqlT8ngd38/Ge7Zs6FUUneGaMCXJhVdk+eGlQT7g9UxocOX2+YjOMQkZdgiEeLDb357NrRj3UPKMKqqWgYNozOBYY/SPr6P2qYG+C800nrNBka6558CZ2wwW2NGsaUy8UeAWyJpb5NElKdXzhoazWSx3sz8FJamcCoqUK25++6x9b9vc2+EQ/vo8i9fNaAf6uFj4pctqZf91HWEb5Znnw+2kH1onan/x91zRSQJK4g3yQcBfxwmhJCtqbr/3tjQuQtefXof+Px9N4Rxb/Ot4KcNZ6yODIFIkV5Osti23+Y5xi5cg7dQ8VLozoxrhH/MBN1AgkVKmVYc2sgh5SuDESDTynmXwRE4EB9Q8u2YlfYRsskeYjns33oohY4Eelrp6O6XdA8V254MeZX7zfus3ynUBaLQNN0hyMvY0fYb7QT0xTH2H793flFvFUQTiiDBPJ2rHvASyvaOcr6fLoMBJvmQW0iezCJgyJyP8WbctT54XykOTKsBbAVUnEY8VKSlRfAKuvc97YyYLjRlVEIzIAbUIOyG4+MKzbA8/wU4a3PBSiu4eBZ4XuqJxlrIBPyc156zD5OB7wpINvXgdqd6g9fPa3w7S0M+QexVSSw/7sVKenE81LEjWe4g/QIwxVqdcc49z9NhErDSwzJ56M/kH1PInpOrGGggk/S70fSddPtDSVE7GVxkn0PEo3fWC259zpZFjMPgnavV4q33BRQAuDsvpnINBLku2efIQpIfWXG9Gnn/mfWWaIZXM8OCp3gcvirzPvgi94+TbC1xfAhK8sQy9T3hAEuPsj18AXT3GkE/gBk7SfF2pL0uByxgec8l72/pLpkqY1XlHH0+x+hbwTF2CyAr/FWiGEn2P+1C+mdiQQgn2AMM6qQI+0CYJQXEnYVizX8vfKpNcq/2N91B53FNRCwrsOV1PcCgF8mpOJF3CqJMcJ6R2ilb05MSwG7+ANafwl0zVz/6U2ztOokxWcPV5QZfcIyUg+0YRT18WEm5Ox5Ym3tI3gH7fuXgUi1mpab3jZIYPt2x/ZdSCWop4ku0VCQzeYxWQKop8mDvrYwNeLo1eCPAGolueBFeTmlfOueWCgAftQnhh+j2cVxwXHlC3D0oW7gSaiwE0h5z0pEjVEBlH6/YYCMsENYuN2n9LOvrGldO9qEdrlDqcFJp7b9GfNcSKYXTFqU4bYCaQSXIS7u/WjickBF7Mak6aoRdmSe/9eTf314xjq5fSqaPDFAkRLsb+hJ7wnyRWrDiJSvgk53Wy5ogbOUfJmvst9MHfJf7edfPZB74oeyrA0pAbc48pBV+Op9KsrT5IbR/UlKXpyJ1egFh/QfMQpaxY4ykvDwZD5LfeGaEnNurZe89npKPSv5yn7RVBZcg8UJ5FtNkqFmkIbA6EOqf/BdqHLr0SM2gtjcOmN2Isi0+nZUX6SSxXTNqfxgviUQ0c9mFR9qHS9aktE3xEdHrFvVA13acbw7AhJ1v/AR73Fc7uouoMnvkmvWyFavNlpsEkh8RvXmwRgB6J+hcaNNdEfw7MTbjf/mIQjUVZhRK2wXh90Zdfd3vk6beROMpMjALh3Xhvu2c39NqskzpT78l+WB6g8WkmXPCja4KmPc3VFPLDzsk9yfozZ+Px6N9scahv+7h5g+q1XaNMm5DSQstupaHmLDEYHVaS2Li5T2ffW8Bcru3XxIKa2+S7wkDLqEAiGFfay5QtsvQneeZEEV62E/xPEVJQ4iYJlUL4tV//03RQyrVaksLrtYbpapiy5KBjQXBaYsnvR4vvbz7jwHbOd/Pdi/6u4YB0Twf5y6SqPoqiyH5S6xVQZFvLZBpMT3ezsKHPx4W2zXYXhC+4fOhV4+QszXsc3F0+ycWpdTGtiaJTPTdQ3CUERxb0lTuQgvg4uDriJA/yHFIt2jqQiOLZoRxR0l7QBwBsWX5xpW6SvurubzIOTXCHndEW8CjJ63HEI5ub+06r0MvsyPfLomCfUy73ytlDM+5AFaTjgQ69R6Qx0YJyx2h7uvkEflMhOW3ndKW1/hXGx1WfoAmWQF3i8x9RhxCVTNNZ/3yxGl/Y45r6nJTxzy5th2DWegNK+2xoazaFM7UJ4dWsuAEZQHiZluuxcavsQcC1e4f+Zia/x2SIIqLjZO0Qu9VmpBCzgwqYI/VLKCDtBBwiL+g/RwNPbVkKXGShXrvoeUg0BApeksdbH+3fyCG0Pi01VckblrmJkxQEaejVf96UcDzpBpwr3+cNVCsc8l0T2Bln8bIsNASeG3uoG3H2MJ1Zkd1i/G85Qe2jnJGGSEdBPCdzGHckPdxEsm6Ief0d/LuiaEIpYtCB1r0vU2iVJl1saJAnvjLZ3QidXP0nu2qypaVEdJLzjpcqU9CUnLyK1tHhQ3L2ff2kGXLdRpWfn94EtD3lIAl7LKpIYy1VTQ8NpBiEngYE/3POCx0U6RiCyd7WXzY0B1Gatlqewd+jJlk2ZWPFEj7xpG6u3UMAByhrlr/Tvu1nEx2qrB023vq96ZwNlFxht62gtPZtMDXi3CZXMOWOVtt1AOdVb+6hPmfUJHI8v8+2IHhGcT0WTJdhoFb8TO7wh4W3f0XB8bLPvfsiT/Cau8dErcsl7zPZ/U9CQeAhowBUh+6VdGvcC3dq+n35tFp6DIwexUKPNWgs6Obgpq7Xbi",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * A short standalone literal. The method only delegates.
     */
    public static String getConfigValue105() {
        return CipherUtil.decrypt("9YhuksTyIU1U+h9JvjqkRUGsiTXbgmCA",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * A mid-sized literal. The trailing arguments are the same fixed pair.
     */
    public static String getConfigValue106() {
        return CipherUtil.decrypt("h8nkq3/3Rvdu9rgztBGCN1G929u3IC5IzSQ15KgSBoEkZ8MtZ6S6eg==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * A short literal. Each call is independent of the others.
     */
    public static String getConfigValue107() {
        return CipherUtil.decrypt("4TmpkhfLOeFgEbxpUc2J/Q==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * A short literal. The result is whatever CipherUtil.decrypt returns.
     */
    public static String getConfigValue108() {
        return CipherUtil.decrypt("DUhkypNOKnSZQDj7Bs9W7g==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * One of the three shortest literals, alongside getConfigValue29 and 81.
     */
    public static String getConfigValue109() {
        return CipherUtil.decrypt("dBriIgmF3nw=",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * The fourth literal that begins like getConfigValue28's, and it differs from the others after
     * that start.
     */
    public static String getConfigValue110() {
        return CipherUtil.decrypt("NzcizdQaSzGJYjeI+81629JaQxEfFvoJVYSih62HPU+jQb3CcxbRZQ==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * Shares only the common opening of the getConfigValue06 group before continuing with its own
     * characters.
     */
    public static String getConfigValue111() {
        return CipherUtil.decrypt("PKFxtAgGAF+no3Pz04Imisq8MT3xpu8T9zdMGRh3lxWe1a/uhSQi7FyrW+zPvjXiwSFFBAR/y/MpP8sfP0geXLhwDgrFkbqpRRCyXYHauDgdje/S3Qtd+3Jn5Z8Qu7OIt7c2DIbsYFDObVLngDZZiZghuKqtPNlwWb5tLfAwwbX2H0urzxz7/x+Wg3kajbIvmyhnJ7LmJI00LiPPGYxCvRHRqel0txRLFjGGKQ/rqehAHoHTmQp5S34Ee4GWkO2djxOPaRH+UWc9G7EhYtmH0HRicqo9MK/rEnwaon7nzl1oi2sr0i3Z5v1HGweyy6AdvNf3gQ3ObqFPuqsfmxfhZdDo95UZuG50wQAvFpZ1X0P0oQZ8sS/BzW3RJmDLgVaOI/C4a2BUPQ068ycEw/QBm1DovIWS5+7d+LrRlwenqHpVeBJfe6Vkly4qokiPhpSVaL3i+LcsB2lBwMeCEpruQ/y0yCEYHDr5eBDk0QVaGpGYmFfIEUlJfm5767SX4P669Hv6oD69mZCKMx1wJ2mXZFphVqbr0QMMbD8WdbS6obU3a2wtEUZOiRPBqsYhFH9kpS3+rWhalsfaLFziFJZniaK5fxBkAPmueYwQ57LVxwOl1iez+MD3o9e1wu6Wn48NPsWjNzzh+UvVLaT1WKFt9p7sSqGaPMTM0xAnwLEKjO4Zc4mWeYqzGzizgTd3DBn7Ko2xmg/jRxGRmYu1l8Cbv6YXSUV8f6ufFc9fwUVf+pNOr2hIRMAFNX6qQib9Dr9Xfdksg6MqzdgQ7meT6Bx8Rg==",
                "android",
                "02345678".getBytes()
        );
    }

    /**
     * The last accessor, and one of the largest literals in the getConfigValue18 shared-opening
     * group. Like every method here, it decrypts afresh each time it is called.
     */
    public static String getConfigValue112() {
        return CipherUtil.decrypt("PKFxtAgGAF+no3Pz04Imisq8MT3xpu8Tmbm/5y8yPKsQTJukkU1soen3/ys8ZW2lWibRKMaqJQ6gfpG7HeVNE5as93TOxwzjvvLM0RvF3tDqyfkkLC2zn/Bf0d17BJwf4EenetjUkXNhwXg/PGbwGAquXay33q/i6U9JbVPbU87Je3s9b3cAqpbmvFzbOSqI/woFLrIeoPMbhYaye9OsGWLjo6ik2xMJUv10Sl0u+Idcn7OtqizEdNhOOkvcHtLUTCzOvoyTAYpCVr+BFTGnnfiCNj1vSfjwf/08mmcVr58HVtm4i3HKmUsKFlDijs+YQ87M2R4m90LyL2uGmUXHSgbG/TWsgRiGIyB1VhjlVyctBTRYvj46Gh0J4Hl4JzmMy/qJU4ihe74cRlKy3UJkoNrhQvps+hl/jdYbkbJCgLQnW2XifKCjvfokaG3PqhXX+avog6OIQ5d4pBGWyzCS10GgijtYrWxxd8TAIYrHnoMtVXlpWTZEv039k9hQ+piHX1LOTj+wMIzfwA9wvUTCsKUe4jCaxgKtosqG6UM84Z3MfczTK4dMIBgTC0hoiRJGwQl9YrY/b9hbyP1QEIV54SaBk7ttNEXf6iSFiswbJsa9ThA1TvArOszyiZpxe8t9XZcer6ukFGsIyyTxtz5ug/Z31VMoB2OHil17/2ze/8QO3dsgeb161lUX3HORIK1cgezzV3ejzqQmZ3xTJL70/DJmXMmqPDKW9kOqOcw4mP/gVvXsepLAoLgugH4grJf8jzRRhcu6UxtQlUyVUsqvWTpi/HyhYFwqkK0EV4YWUr6xFviXltqqbeEBFL94cu+NDdFmzThwMKtNKvVqG/4dZLKSyyJq5oCFXROf2T3js6pukkXbMbvBScBfi/1pzar1rBGNOyuPyqsxRshs38eFVVX7kvxuOX704DHoNqu+QfTPmjQhArqhXZItpq+f7n0H9Nhi1+gKF0raxz7nTxDkJNm3/9EhE4kQMQ/uYzp9uH3B3uq3BFK/LhhxbbD974/XtaLXUsrC2wVOrlWWQ9f3+mwSo3aAYRbUyxJWcYpevHvtl4VD3XKmOgkrctkwS49V87nQ+vV3cLBoc7jXa4fJ1oTq/H0aOIFzhG4fTMVAswr3lM4cOzAyf1o6pWRDlsXApYbKz4DixR2R/JZoX//q3O1HBim1Bsb5aR8R89FP/0QOgzHlTtqXR18arbtTmvtmFEwYqMSkAD+36i/OBTp0xcy/n8WrOFlHQlnSYm4T8h9N8p08bSBLDIi5gsDpoKKWoszWWav35Zh0//S5stqgTDlDQHiHrKq8jfJrR/0lbturKtuo8VQkPO9nNjoJ/lTF/tk3yac4Ft2OndHM10f6MDPhrRWIM5KcTFFveTM7rqQCjVXFxgB96zYx4Jrkfi9XmSPd6GMn11Ye87cWtioPTMzDhEvIqZuStd3hzwVtP7kz+q5aJZKZIwURXTz/18AOZ016UGVeoZOPWIGtYXdeI06ML5PvgIAAJXv+pUAEJjbkcqLlT8I7/zqhut/7Tk5RcUh6ilanGhJQzRJpE8W5za6PeighMCnnL9y0bH8l9Y0x6UeaKe3zBwVysoT4V+priPip7mElsHMtS2tHQayOZy4zBcfQjZ3jASHCVPAVAM1kQaznRI/jV9bnh+ojfy+3JD2P8pJALH7Npxsy+c3lQJ0oArTOiPapDBCFVoQaYsmGyOZjAlcYcOq4TjxhKIrbsuSjFCIhtKX4FB8lPz9L0lz6S93XZek65hwREPC0/lrer5ECcNAiTM4eZTNWtPZYkmnuge6zci0LY2C8wFvpfWSLeSg9UmSWT1HmZ0Zqvsu18BS4jX2DkI4tE7gCB+AGmCBJJlNeYpA6cTLlV8gHlPEz7bTe71THzM4BFZrnQoOhktRFOL3awPMvLmt7zD3F2MZafvh85Viaq0F+b4c50G8U8g70DDMHMNm6uCqFmELf3IX9l70Nyhyz8vvCw3pSId2/WPFawX7R+jKkmru9vFk0e5/LYhHCZNffpMHEiSerOsdLVuSX3dwLEi+dc9H9SRI0UIqHbN6NjO6eUdt4Q7NJMF04nWJxLnoZSLdKXOBFyLqaP18yeLgqrc+nuBv7uVZKfucyg5Ze+uYI3WryHCh0OM57pbtlkBRg3sBR3k0FPQ7iCNSdbsDH/WY1SLInaPxVho2pbgwHaJQRE51o2AcvWbSmm+DhVYuCRGhMhkf/aufg0vHWMZEe5RbZ0lZNDaZnBQZyUCcDypB7Q8IDuz9oLwDN/ynRU965Y/ShowUoS/pVxMDwimx6fd7SomJlwS4c3Gi2GE81lVTvEkAMO30Gjs9mx+IJoIdZKUGnlJArpeh227NwLE6B9vTzWVPcD5RDYa2XlOohMOHVxymugxxnxm5teLwwoXzFbFhg2ab11xWDsauPrTMEY0Lv/UxLsaBGirBlCiiP3YwTDISuGvAUoS7KNQ/Q/df2+yJubkXKzClhfMOghTkk++A/xkKlZoUQnaKZhrFg+pw3dtc/hG3OfgnjCWxnVVAvS5daCQIlY3w7+O0B4Ewjq1xleqxa62NmhyZOU8ZFKkOGFp1y3Pkpt3ys7fPafZQbqSaoju1ygpGItfHTgX96aF8ziyNmXjm7QNcnAxfCS1jt9Uls091YC3Cl9svEChVjXvHBh5PZdUC2csQpuhlDEIdg7Y7jMwOXL2wg27FQPAG4ochwnG1DadRGWzz/pNcogK4yQtVKlywviVxkzI3btTfX8sYbKC14hTq8XmJbgpXAm/KSxw26ahQreFzPee7lOyWLu79T1iSPLL+uRoL8E9sWHBz0YwCisnhB37XoqltY3ahVfoWoks+qakbgsJ5PpM9knZnIiLayDybiobc98IaeQ9o//vFQSEyqDl61VuKGLoJD4+ETBu2zThfuLFaFRu67RHw+bkVnvhnPwdCu0n4LAuZxC7U6nTKNgPzvSU767wbatO+ucKDhh/Z83FrJcwuloy6k5epo+OQnIVO0uKlzPS8tdEmnLuYjyINZciEw0tQc2PWFXGuoLWy68COKBNScitbeQBKy+mN+ZMWxM24ymjtbQn09UUAc/rUL59ad8ky+tXoRVUI5VtDg62kPzzFURLv7FDELxmnzEBL2RDfICutDhxiozLBsA8o3hVclsXqjk0yxEmqvQxsPzhrr132nqio4AUuSP7U9fnA0o40UnOIYnpfW+M5f/4CzPQTdBK6yE2PoA51rCvKvEour74laf3NQG87sz4qVbN7nzQSYoqSciAk6gAGMQ3tDRC9RAvRyhtj5KykG60bKsnhhxY7x7GyCQtz4nwT8GAqflDouQ2U6qX/Hfb0lmMaYLl6owwx5aMARDa4/TC3DBf1yyU9IDlNIQnTtBxXalicLbt4hGlSmwVDHADIy7rrNoKuvGtnD/bH+H87DbsFg1gnv8DDVeVyFHdhvmqIZDX8ehyre9+Z1CmU8NjhODAshTzEwqnl2Y7P9bdT5KjBIbR6eBqMoT3rpZyyrDmCMsB9+ZF92No6Vqw4Zae/gNnBSR0QeeeuNOn1wzlG7/d9DzJsKR1OuYSmPLzGXc5FiJsazx3XYBpBgGxqduL7DOpRrwvIDF9lEuP0CNEObX/WVwkaDpeOMP+5cOxJ50/m2KhFCLBiAPKDeQiHoXsUpfZrT+04OIgwVIFT+FBo9tIo7CbY54f7VuOTiEM6p1v++fx0bPt/dUlV+kITJNCuO/KRUknY26gQg1unLEbLDffa3MROiw+9RoHATOGI9jmDNw6VSynjYGf8Y/Z6wuE/loDURdKyhnojDN3UoS1oJrzvv4Ue4GUJn6v5tsVfAqvuUuExNolelg2gFoUnlZ/oPxF832/gODOiLG3IgRiesTEXipQPU8+daLe+nE3tILTtNFdJydBclgxVYqF7PVeUHsCOMp8BlJF+MjP2ojQfYLnqS1SZN78qZEkLKGg0XdQKooh5SVGvXfbpHr+VDuJcr3U7gzVvXv0ifthkJ6jX+SSE6sqlYz5Ea2LMCvsuUovFLTSNLbnn9/D5wwxWQIZVbEso8qrrL/mfJZR0+TKNFnTTHbkR9fluONgcDcPNOoqeEGMaJY2hgjotpy40kvrbD2NXcLKVVssV4T9noY8Vaqw4y+VaK1J20uO6Pb+YANW1w+DJvwbq1gk1iSRRFLXnqi8TseXHIHLigLTwZbWRKIaggOWY7n/rAeaU9alyqFrlyMr1t8Z2qy6pPfJ8hxp9jktErkjkqUIojVT8tPhndnspJpVK22/PLlL+ChqqDLX6D4WAhfLL6iVQ1wElvqvwCqfJ4sdh5xWReyBlHbRlehUz/WkVwqiv7zrx8NZownmg2x9FzF/prCQ7kVOsihcw7VEOAH3TSsuyC51PxmA/+hqC018rCEFgs0tezMVkUhreQiNJUzS+j8pI/K+ghcfyhrZGHGWbHY7YRWGxlozbtpqrKZwkdB9n/Ysb9DQrQuWhAUdraIcs7V915Jr9NsHY8VLLWSt/8WWa6M1KgfDamWRF/2JE79bC6+cW+ybCJdLpx8xqFCvEytWPPEIzxwyqhnLYOisUlVmybVBnP0bKDP1iupjt8B8ZkQr9ljAkItc1U9aVwypC8HQaeKBPPnaRvrnIxUegEvsZ/oN7UMaKvuCIqcxTIhkFcVZWQWIpyYENrB35vkv7O0mTE0ySYm6RUOmwC1BW2qFUb5fMHYV3GgaxsLb9SzGFCSZrNKxNXb6nmlkMdVdmPkEMn45uim9CJWhm1Y1BCKmchgMhOiH8mcI3rsG6Q/586ZNP0Ifrv58N9zhxqhCjnOz9rvRsqifOoq8hpSskXLRuReuwY39aV8joUUhN9r50N963Ul//O+/gFuy17HCHLnpgfI77vWHzFHpsb+UaJfGfQo1PlpVqZ38jyoT8kz0dVFFTxz2h3P4YRaXMgafhwA41fnnvOaTibz6JnPhajFw7YNlbe4JfYeRONGgrCMoao6eUAr3rMQEllm82M3xIC+pUOztX5xceOAYBfd4ppJQpWMQGnBdko53FkK5Evu+lDkUO8jiiol80Kpzsr1Op3eyzLSKeNfw2CANN3/aGMR4tisEtIxw3BZPSL23zoJB+MQl2urWVgMLg1+yHsZA2vvpfsF1WNbdRScJBtajcdOAqPoraYlSCUHCMenrtof26Y58p1z0MyTD1AxvmX91sAgdUKKiSgyhZ1Nx9yWM/eWq+zL4Wk89/98iR9TjTd8UM5Zs5s17lAu6dvj1MITXQaPHOVJjZIgyIhzciwCZU3m4vzfVTy1Z2m/zTDq3bANM5L1PFxyLfwxJbOJ+Q+5I6GnZ5EOom+CTh7v6EifyeT89vQ+4X6sj/eYLWfCJF0/P/ZsQdIBfrSbcHHD1zLYF9CBpnaDULm2jLsJ0InXr2iHDfl2JFZPtDisaKYyasDx9mYBnjM0Zr2Dn+f8Ne4kbB3XiEurhgxublXzeWMLt+MhvrDwpZNHrWpnkP1ez5tzmUYFE6o0L7Tfds3xYC5jx3PjG4Crbmq7+B4lzxjiScEfYHeWBoPZgg/F5QXPG+neGF2yvCyqOCwIcY6bMpveNRO2DzG",
                "android",
                "02345678".getBytes()
        );
    }
}
